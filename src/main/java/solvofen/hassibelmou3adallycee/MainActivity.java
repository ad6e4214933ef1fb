/*
 * Builds the start screen from activity_main and wires five buttons, each to its own screen
 * through an explicit intent that carries no extras. Nothing here finishes the start screen, so
 * each tapped screen opens on top of it. The listeners share no state, and they must be set after
 * setContentView because the ids are looked up in that layout.
 */
package solvofen.hassibelmou3adallycee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: one button for each of the five calculators.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // findViewById returns null when the layout has no view with this id, and the next line
        // would then throw; the same holds for each button below.
        Button mou3adal = findViewById(R.id.OpenMou3adal);
        mou3adal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ChooseYear.class));
            }
        });
        Button bac = findViewById(R.id.OpenBac);
        bac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, BacChoose.class));
            }
        });
        Button classMoy = findViewById(R.id.OpenClassMoy);
        classMoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ClassMoyChooser.class));
            }
        });
        Button mou3adalElMada = findViewById(R.id.OpenMou3adalElMada);
        mou3adalElMada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Mou3adalElMada.class));
            }
        });
        Button yearMou3adal = findViewById(R.id.OpenYearMou3adal);
        yearMou3adal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, YearMou3adal.class));
            }
        });
    }
}
