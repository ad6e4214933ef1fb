/*
 * Rejects any edit to an EditText whose resulting text does not parse as a double inside the
 * inclusive range given at construction. For example, with 0 and 20, typing 5 after 1 gives 15 and
 * is kept, while a further 0 that would make 150 is dropped.
 */
package solvofen.hassibelmou3adallycee;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    private double minimum;
    private double maximum;

    public RangeInputFilter(String min, String max) {
        minimum = Double.parseDouble(min);
        maximum = Double.parseDouble(max);
    }

    /**
     * Accepts the bounds in either order, so (20, 0) behaves like (0, 20).
     */
    private boolean isWithinRange(double min, double max, double value){
        if(max>min) return value >=min && value <= max;
        else return value >=max && value <= min;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            // The text as it would read after the edit replaces dest[dstart, dend) with the source.
            String newVal = dest.toString().substring(0, dstart) + source.subSequence(start, end) + dest.toString().substring(dend);
            double input = Double.parseDouble(newVal);
            if ( isWithinRange(minimum,maximum,input) )
                // Allow number
                return null;
        } catch (NumberFormatException nfe) { }
        // An empty return discards only the inserted characters. A plain deletion has an empty
        // source, so it still goes through even when it leaves the field empty.
        return "";
    }
}
