/*
 * Lets the user pick one of fourteen year codes and opens Mou3adal with that choice. Each button
 * writes a fixed code into selectedYear and passes it under the "year" extra. Each code is spelled
 * the same as its button's view id. Two text views above and below the buttons act as back
 * controls instead. Year 1 offers two codes, and years 2 and 3 offer six each.
 */
package solvofen.hassibelmou3adallycee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseYear extends AppCompatActivity {

    /**
     * Holds the code of the last button pressed; every click overwrites it before building the
     * intent, so it never carries a choice across clicks.
     */
    String selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_year);

        /* back button */
        TextView outsideUp = (TextView) findViewById(R.id.CYOutSideUp);
        outsideUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both outer text views use the activity's own back handling, closing this screen
                // without starting Mou3adal.
                ChooseYear.super.onBackPressed();
            }
        });
        TextView outsideDown = (TextView) findViewById(R.id.CYOutSideDown);
        outsideDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseYear.super.onBackPressed();
            }
        });

        // Year 1 has only the S and L codes; each click builds a new intent, so this screen stays
        // on the back stack and back from Mou3adal returns here.
        Button Year1S = (Button)findViewById(R.id.mou3ayear1S);
        Year1S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code string equals the button's view id name, mou3ayear1S, so the extra
                // identifies which button was pressed.
                selectedYear = "mou3ayear1S";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                // The extra key is "year"; any receiving screen must read that exact key to get
                // the code.
                startActivity(intent);
            }
        });

        Button Year1L = (Button)findViewById(R.id.mou3ayear1L);
        Year1L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear1L";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        // Year 2 offers six codes: S, M, E, MT, L and F, listed in that order here.
        Button Year2S = (Button)findViewById(R.id.mou3ayear2S);
        Year2S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear2S";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        Button Year2M = (Button)findViewById(R.id.mou3ayear2M);
        Year2M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear2M";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        Button Year2E = (Button)findViewById(R.id.mou3ayear2E);
        Year2E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear2E";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        Button Year2MT = (Button)findViewById(R.id.mou3ayear2MT);
        Year2MT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear2MT";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        Button Year2L = (Button)findViewById(R.id.mou3ayear2L);
        Year2L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear2L";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        Button Year2F = (Button)findViewById(R.id.mou3ayear2F);
        Year2F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear2F";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        // Year 3 uses the same six suffixes as the branch codes BacChoose sends, but these codes
        // go to Mou3adal under "year", not to Bac under "bac".
        Button Year3S = (Button)findViewById(R.id.mou3ayear3S);
        Year3S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear3S";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        Button Year3M = (Button)findViewById(R.id.mou3ayear3M);
        Year3M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear3M";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        // Each handler differs only in its code and button id, so a new year entry needs a
        // matching layout button and a code spelled to match.
        Button Year3MT = (Button)findViewById(R.id.mou3ayear3MT);
        Year3MT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear3MT";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        Button Year3E = (Button)findViewById(R.id.mou3ayear3E);
        Year3E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear3E";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        Button Year3L = (Button)findViewById(R.id.mou3ayear3L);
        Year3L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear3L";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
        // Last of the fourteen handlers; like the others, it starts a new Mou3adal each time it is
        // pressed.
        Button Year3F = (Button)findViewById(R.id.mou3ayear3F);
        Year3F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedYear = "mou3ayear3F";
                Intent intent = new Intent(ChooseYear.this,Mou3adal.class);
                intent.putExtra("year",selectedYear);
                startActivity(intent);
            }
        });
    }
}
