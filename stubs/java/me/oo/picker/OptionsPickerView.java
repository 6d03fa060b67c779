// Stand-in for OptionsPickerView of Android-PickerView: a dialog of up to three linked option wheels.
package me.oo.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage;
    private boolean cyclic;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /** With linkage, the second column lists options2[first] and the third options3[first][second]. */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Shows the wheels, labelled by each option's toString(); on confirm the listener gets each column's index,
     * -1 for an empty column.
     */
    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (!linkage) return;
                if (picker == wheels[0]) fill(1, column2(newVal), 0);
                if (picker != wheels[2]) fill(2, column3(index(0), index(1)), 0);
            }
        };
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(relink);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0, options1, 0);
        fill(1, column2(0), 0);
        fill(2, column3(0, 0), 0);
        // This stub shows a system dialog of NumberPicker columns. The library draws its own wheel
        // views in a panel that slides up from the bottom.
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onOptionsSelect(index(0), index(1), index(2));
                    }
                })
                .show();
    }

    private List<T> column2(int first) {
        int i = linkage ? first : 0;
        return options2 != null && i >= 0 && i < options2.size() ? options2.get(i) : null;
    }

    private List<T> column3(int first, int second) {
        int i = linkage ? first : 0, j = linkage ? second : 0;
        if (options3 == null || i < 0 || i >= options3.size()) return null;
        ArrayList<ArrayList<T>> byFirst = options3.get(i);
        return j >= 0 && j < byFirst.size() ? byFirst.get(j) : null;
    }

    private void fill(int column, List<T> items, int value) {
        NumberPicker wheel = wheels[column];
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] labels = new String[items.size()];
        // Labels come from String.valueOf, and so from toString(). The library first uses
        // getPickerViewText() when an option implements its IPickerViewData.
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setVisibility(View.VISIBLE);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private int index(int column) {
        return wheels[column].getVisibility() == View.VISIBLE ? wheels[column].getValue() : -1;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
