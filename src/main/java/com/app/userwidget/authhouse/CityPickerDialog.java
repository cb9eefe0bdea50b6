/*
 * Builds and shows a modal dialog with two linked wheels and returns the shown Dialog: the first
 * wheel lists provinces, the second the cities of the selected province. setupWheels fills the
 * first wheel and listens for its changes, and updateSecondWheel swaps the second wheel's adapter
 * to the matching city row. The scrolling flag, shared by both listeners of one instance, holds
 * city updates back until a scroll ends. Confirming reads both wheel positions and passes the
 * province and city names to the listener before cancelling the dialog.
 */
package com.app.userwidget.authhouse;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennelio.main.R;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class CityPickerDialog {
    private static CityPickerDialog instance = null;

    /**
     * True while the first wheel is being scrolled; the scroll listener sets and clears it.
     */
    private boolean scrolling;

    public interface OnCitySelectedListener {
        public void onSelected(String province, String city);
    }

    public Dialog show(final Context context, final OnCitySelectedListener actionwheelSelected,
                       String title, String[] first_res, String[][] second_res) {
        final Dialog dlg = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_wheel, null);
        // Minimum width is the screen width less 60 pixels, e.g. a 1080 pixel screen gives 1020.
        int cFullFillWidth = context.getResources().getDisplayMetrics().widthPixels - 60;
        layout.setMinimumWidth(cFullFillWidth);
        LinearLayout linear_ok = (LinearLayout) layout
                .findViewById(R.id.linear_actionsheet_dialog_ok);
        TextView title_ms = (TextView) layout.findViewById(R.id.wheelview_title);
        title_ms.setText(title);
        final WheelView firstwheel = (WheelView) layout
                .findViewById(R.id.wheelview_first);
        final WheelView secondwheel = (WheelView) layout
                .findViewById(R.id.wheelview_second);
        setupWheels(context, firstwheel, secondwheel, first_res, second_res);
        linear_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // second_res needs a row for every entry of first_res, indexed the same way. The
                // city position stays inside that row because updateSecondWheel resets it to 0
                // whenever the row changes.
                int wheel1 = firstwheel.getCurrentItem();
                int wheel2 = secondwheel.getCurrentItem();
                String provinces = first_res[wheel1];
                String city = second_res[wheel1][wheel2];
                actionwheelSelected.onSelected(provinces, city);
                dlg.cancel();
            }

        });
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.CENTER;
        dlg.onWindowAttributesChanged(lp);
        // Touches outside the dialog do not dismiss it.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }

    /**
     * Text adapter over a plain string array; item views come from user_center_wheelitem and the
     * text goes into its wheelview_itemname view.
     */
    private class CityWheelAdapter extends AbstractWheelTextAdapter {
        String[] items;

        protected CityWheelAdapter(Context context, String[] items) {
            super(context, R.layout.user_center_wheelitem, 0);
            setItemTextResource(R.id.wheelview_itemname);
            this.items = items;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items[index];
        }


    }

    private void setupWheels(final Context context, final WheelView wheelFirst,
                             final WheelView wheelSecond, String[] wheelfirstvalues,
                             final String[][] wheelsocondvalues) {
        if (null != wheelFirst && null != wheelSecond) {
            // The first wheel shows 3 rows and the second 5. The second wheel has no adapter until
            // the first wheel changes.
            wheelFirst.setVisibleItems(3);
            wheelFirst.setViewAdapter(new CityWheelAdapter(
                    context, wheelfirstvalues));
            wheelSecond.setVisibleItems(5);

            wheelFirst.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // Steps taken during a scroll are skipped, so the city adapter is not rebuilt
                    // for every passing province; onScrollingFinished then does a single update.
                    if (!scrolling) {
                        updateSecondWheel(context, wheelSecond,
                                wheelsocondvalues, newValue);
                    }
                }
            });

            wheelFirst.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                    scrolling = true;
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    scrolling = false;

                    updateSecondWheel(context, wheelSecond,
                            wheelsocondvalues, wheelFirst.getCurrentItem());

                }
            });
            // Moving off the initial item fires the changing listener, so the second wheel is
            // filled with the cities of the second province when the dialog opens.
            wheelFirst.setCurrentItem(1);
        }
    }

    private void updateSecondWheel(Context context, WheelView wheelsocond, String[][] wheelsocondvalues, int index) {
        // Resetting to 0 keeps the city index inside the new row, e.g. moving from index 8 of a
        // 10-city province to a province with 3 cities.
        wheelsocond.setViewAdapter(new CityWheelAdapter(context, wheelsocondvalues[index]));
        wheelsocond.setCurrentItem(0);
    }
}
