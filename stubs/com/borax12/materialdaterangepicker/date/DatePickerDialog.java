// Stand-in for the borax12 date-range picker dialog: two plain DatePickers (start, end), OK and Cancel.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class DatePickerDialog extends DialogFragment {
    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = month;
        dialog.day = day;
        return dialog;
    }

    /**
     * The stub builds a plain AlertDialog of two framework DatePickers in a scroll view, both set
     * to the given date, and OK reports both; the library shows its own tabbed material calendar
     * pages instead.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        final DatePicker start = new DatePicker(context);
        start.updateDate(year, month, day);
        final DatePicker end = new DatePicker(context);
        end.updateDate(year, month, day);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.addView(label(context, "From"));
        pickers.addView(start);
        pickers.addView(label(context, "To"));
        pickers.addView(end);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(pickers);

        return new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onDateSet(this,
                        start.getYear(), start.getMonth(), start.getDayOfMonth(),
                        end.getYear(), end.getMonth(), end.getDayOfMonth()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** Receives the chosen range, months 0-based. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart,
                int yearEnd, int monthEnd, int dayEnd);
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        return label;
    }
}
