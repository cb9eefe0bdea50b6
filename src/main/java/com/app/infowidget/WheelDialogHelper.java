/*
 * Builds and shows centred two-wheel picker dialogs from the dialog_wheel layout. When the OK area
 * is tapped, it reports the chosen pair of strings to an OnWheelSelectedListener.
 * showCascadeDialog links the wheels: the second wheel lists the row of second_res that matches
 * the first wheel's item, refilled through setupCascade and updateSecondWheel. showWheelDialog
 * shows two independent lists. One instance is shared through getInstance, and with it the
 * scrolling flag that the listeners of every cascade dialog read and write.
 */
package com.app.infowidget;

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

import com.app.userinfowidget.ResourceIds;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelDialogHelper {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static WheelDialogHelper instance = null;

    public static WheelDialogHelper getInstance() {
        if (instance == null)
            instance = new WheelDialogHelper();
        return instance;
    }

    /**
     * Receives the first wheel's string and the second wheel's string, in that order.
     */
    public interface OnWheelSelectedListener {
        public void onWheelSelected(String data1, String data2);
    }

    /**
     * second_res must hold one row per entry of first_res, because the first wheel's index picks
     * the row.
     */
    public Dialog showCascadeDialog(final Context context,
            final OnWheelSelectedListener actionwheelSelected,
            String title,
            final String[] first_res, final String[][] second_res) {
        final Dialog dlg = new Dialog(context, ResourceIds.StyleIds.dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layout = (LinearLayout) inflater.inflate(ResourceIds.LayoutIds.dialog_wheel, null);
        // Minimum width is the screen width less 60 pixels, for example 1080 becomes 1020.
        final int cFullFillWidth = context.getResources().getDisplayMetrics().widthPixels - 60;
        layout.setMinimumWidth(cFullFillWidth);

        final LinearLayout linear_ok = (LinearLayout) layout
                .findViewById(ResourceIds.ViewIds.linear_actionsheet_dialog_ok);
        TextView title_ms = (TextView) layout.findViewById(ResourceIds.ViewIds.wheelview_title);
        title_ms.setText(title);
        final WheelView firstwheel = (WheelView) layout
                .findViewById(ResourceIds.ViewIds.wheelview_first);
        final WheelView secondwheel = (WheelView) layout
                .findViewById(ResourceIds.ViewIds.wheelview_second);

        // The second wheel gets no adapter here; setupCascade's listeners fill it with a row.
        setupCascade(context, firstwheel, secondwheel, first_res, second_res);

        linear_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int wheel1 = firstwheel.getCurrentItem();
                int wheel2 = secondwheel.getCurrentItem();
                // Both indices come from the wheels at tap time. The row index is the first
                // wheel's item, for example first_res[2] pairs with second_res[2][wheel2].
                String provinces = first_res[wheel1];
                String city = second_res[wheel1][wheel2];
                actionwheelSelected.onWheelSelected(provinces, city);
                // The dialog closes only after the listener has run.
                dlg.cancel();
            }
        });
        // The window is centred.
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.CENTER;
        dlg.onWindowAttributesChanged(lp);
        // Touching outside does not dismiss it, so the OK area or a back press closes it.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }

    public Dialog showWheelDialog(final Context context,
            final OnWheelSelectedListener actionwheelSelected,
            String title,
            final String[] first_res, final String[] second_res) {
        final Dialog dlg = new Dialog(context, ResourceIds.StyleIds.dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layout = (LinearLayout) inflater.inflate(ResourceIds.LayoutIds.dialog_wheel, null);
        final int cFullFillWidth = context.getResources().getDisplayMetrics().widthPixels - 60;
        layout.setMinimumWidth(cFullFillWidth);

        final LinearLayout linear_ok = (LinearLayout) layout
                .findViewById(ResourceIds.ViewIds.linear_actionsheet_dialog_ok);
        TextView title_ms = (TextView) layout.findViewById(ResourceIds.ViewIds.wheelview_title);
        title_ms.setText(title);
        final WheelView firstwheel = (WheelView) layout
                .findViewById(ResourceIds.ViewIds.wheelview_first);
        final WheelView secondwheel = (WheelView) layout
                .findViewById(ResourceIds.ViewIds.wheelview_second);

        // Both wheels get fixed lists up front and keep the wheel's own visible-item count, since
        // no setVisibleItems call is made.
        firstwheel.setViewAdapter(new StringWheelAdapter(context, first_res));
        secondwheel.setViewAdapter(new StringWheelAdapter(context, second_res));

        linear_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int wheel1 = firstwheel.getCurrentItem();
                int wheel2 = secondwheel.getCurrentItem();
                String provinces = first_res[wheel1];
                // The second wheel lists second_res, so its index stays inside second_res.
                String city = second_res[wheel2];
                actionwheelSelected.onWheelSelected(provinces, city);
                dlg.cancel();
            }
        });
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.CENTER;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }

    /**
     * 设置联级选择器
     * 
     * @param wheelfirstvalues 第一层的值，例如省份
     * @param wheelsocondvalues 第一层每一项对应的第二层
     */
    private void setupCascade(final Context context, final WheelView wheelFirst,
            final WheelView wheelSecond, String[] wheelfirstvalues,
            String[][] wheelsocondvalues) {
        // If the layout lacks either wheel, nothing is configured and the cascade stays empty.
        if (wheelFirst != null && wheelSecond != null) {
            // Three rows show on the first wheel and five on the second.
            wheelFirst.setVisibleItems(3); // Number of items
            wheelFirst.setViewAdapter(new StringWheelAdapter(context,
                    wheelfirstvalues));
            wheelSecond.setVisibleItems(5); // Number of items
            // While a drag is in progress, changes are ignored so the second wheel is not rebuilt
            // for every item passed. The scroll-finished callback below does one rebuild instead.
            wheelFirst.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (!scrolling) {
                        updateSecondWheel(context, wheelSecond, wheelsocondvalues, newValue);
                    }
                }
            });

            // 用来实现动态加载省份下面的城市。
            wheelFirst.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {
                    scrolling = true;
                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // Clears the flag, then refills the second wheel from wherever the first wheel
                    // came to rest.
                    scrolling = false;
                    updateSecondWheel(context, wheelSecond, wheelsocondvalues,
                            wheelFirst.getCurrentItem());
                }
            });
            // The first wheel starts on its second entry, index 1.
            wheelFirst.setCurrentItem(1);
        }
    }

    /**
     * True between a first-wheel scroll start and finish. It is shared by all cascade dialogs,
     * since the helper is a single instance.
     */
    private boolean scrolling;

    /**
     * Swaps in the row for the given index and resets to the top. Example: sitting at item 8 of a
     * ten-entry row, then switching to a three-entry row, an index of 8 would point past the new
     * row's end.
     */
    private void updateSecondWheel(Context context,
            WheelView wheelsocond, String[][] wheelsocondvalues, int index) {
        wheelsocond.setViewAdapter(new StringWheelAdapter(context,
                wheelsocondvalues[index]));
        wheelsocond.setCurrentItem(0);
    }

    /**
     * The adapter for string wheel.
     */
    private class StringWheelAdapter extends AbstractWheelTextAdapter {
        // Strings to display
        String[] items;

        /**
         * Constructor
         * 
         * @param context the current context
         * @param items the items
         */
        protected StringWheelAdapter(Context context, String[] items) {
            // Each item uses the user_center_wheelitem layout, and its text goes into the
            // wheelview_itemname view.
            super(context, ResourceIds.LayoutIds.user_center_wheelitem, 0);
            setItemTextResource(ResourceIds.ViewIds.wheelview_itemname);
            this.items = items;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // The count comes straight from the array length, so the array must not be null.
            return items.length;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items[index];
        }
    }
}
