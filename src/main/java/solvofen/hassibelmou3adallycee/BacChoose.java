/*
 * Shows six branch buttons and opens the Bac grade screen for the one chosen. Each click stores
 * its branch code in selectedBranch and passes it under the "bac" extra. Bac reads that extra in
 * onCreate and matches it against its coefficient and label switches. Two text views above and
 * below the buttons act as back controls.
 */
package solvofen.hassibelmou3adallycee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BacChoose extends AppCompatActivity {
    /**
     * Holds the code of the last button pressed; each click overwrites it before it goes into the
     * intent.
     */
    String selectedBranch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bac_choose);

        /* back button */
        TextView outsideUp = (TextView) findViewById(R.id.BCOutSideUp);
        outsideUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both outer text views use the activity's own back handling, closing this screen.
                BacChoose.super.onBackPressed();
            }
        });
        TextView outsideDown = (TextView) findViewById(R.id.BCOutSideDown);
        outsideDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BacChoose.super.onBackPressed();
            }
        });

        // Each code must match a case in Bac's switches exactly, or Bac finds no weights and no
        // label.
        Button bac3S =(Button) findViewById(R.id.BacScie);
        bac3S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BacChoose.this,Bac.class);
                selectedBranch = "Bac3S";
                intent.putExtra("bac",selectedBranch);
                // This screen stays on the back stack, so backing out of Bac returns here.
                startActivity(intent);
            }
        });
        Button bac3M =(Button) findViewById(R.id.BacMath);
        bac3M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BacChoose.this,Bac.class);
                selectedBranch = "Bac3M";
                intent.putExtra("bac",selectedBranch);
                startActivity(intent);
            }
        });
        Button bac3MT =(Button) findViewById(R.id.BacMt);
        bac3MT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BacChoose.this,Bac.class);
                selectedBranch = "Bac3MT";
                intent.putExtra("bac",selectedBranch);
                startActivity(intent);
            }
        });
        Button bac3E =(Button) findViewById(R.id.BacJes);
        bac3E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BacChoose.this,Bac.class);
                selectedBranch = "Bac3E";
                intent.putExtra("bac",selectedBranch);
                startActivity(intent);
            }
        });
        Button bac3L =(Button) findViewById(R.id.BacLet);
        bac3L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BacChoose.this,Bac.class);
                selectedBranch = "Bac3L";
                intent.putExtra("bac",selectedBranch);
                startActivity(intent);
            }
        });
        Button bac3F =(Button) findViewById(R.id.BacLang);
        bac3F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BacChoose.this,Bac.class);
                selectedBranch = "Bac3F";
                intent.putExtra("bac",selectedBranch);
                startActivity(intent);
            }
        });
    }
}
