/*
 * Shows a centred dialog with two linked wheel pickers: the first wheel picks an index into a list
 * of first-level names, and the second wheel lists the matching row of second-level names.
 * setupWheels gives the first wheel its adapter and listeners. Each time the first wheel settles,
 * updateSecondWheel replaces the second wheel's adapter with the row for the new index. The
 * scrolling field is shared by both listeners, so a drag rebuilds the second wheel once at its end
 * rather than on every step. Pressing the OK row reads both current positions, passes the two
 * strings to the listener and cancels the dialog.
 */
package com.app.register;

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

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/*
 * createAreaDialog 可以实现二级联动的地区选择效果,第一个参数是上下文对象[Context],第二个参数是OnAreaSelectedListener的接口对象,
 * 第三个参数是dialog的标题,第四个参数是第一个选择器的内容对象[String[]],第五个参数是第二个选择器内容对象[String[][]]
 */
public class AreaDialog {
	/**
	 * True only between the first wheel's scroll start and scroll end. While it is true, the
	 * change listener skips rebuilding the second wheel, and the scroll-end handler does a single
	 * rebuild instead.
	 */
	private boolean scrolling;

	/**
	 * Called once per OK press, with the first-level string and the second-level string from the
	 * row of that first-level index.
	 */
	public static interface OnAreaSelectedListener{
		void onAreaSelected(String province,String city);
	}
	private static AreaDialog instance = null;
	
	/**
	 * secondRes must hold one row per entry of firstRes, and each row must cover the second
	 * wheel's position, because the OK handler indexes secondRes[first][second] directly. The
	 * dialog is already shown when it is returned.
	 */
	public Dialog createAreaDialog(Context context, final OnAreaSelectedListener listener,String title,
			final String[] firstRes,final String[][] secondRes){
         final Dialog dlg = new Dialog(context, RegisterResources.StyleRes.dialog);
         LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         LinearLayout layout = (LinearLayout)inflater.inflate(RegisterResources.LayoutRes.dialog_wheel, null);

         // The minimum width leaves a 60-pixel margin across the screen; for example, a
         // 1080-pixel-wide display gives a 1020-pixel minimum.
         int	cFullFillWidth =context.getResources().getDisplayMetrics().widthPixels - 60;
         layout.setMinimumWidth(cFullFillWidth);
         LinearLayout linear_ok = (LinearLayout)layout.findViewById(RegisterResources.IdRes.linear_actionsheet_dialog_ok);
         TextView title_ms = (TextView) layout.findViewById(RegisterResources.IdRes.wheelview_title);
         title_ms.setText(title);
		 final WheelView firstwheel = (WheelView)layout.findViewById(RegisterResources.IdRes.wheelview_first);
		 final WheelView secondwheel  = (WheelView)layout.findViewById(RegisterResources.IdRes.wheelview_second);
		 // Called before the OK handler exists; the second wheel only receives its items through
		 // the first wheel's listeners set up here.
		 setupWheels(context, firstwheel, secondwheel, firstRes, secondRes);
         linear_ok.setOnClickListener(new View.OnClickListener()
         {
           public void onClick(View v)
           {
        	 int wheel1 = firstwheel.getCurrentItem();
        	 int wheel2 = secondwheel.getCurrentItem();
        	 // Both positions are read at click time, so the city is taken from the row that
        	 // matches the province currently under the first wheel.
        	 String provinces = firstRes[wheel1];
        	 String city = secondRes[wheel1][wheel2];
             listener.onAreaSelected(provinces, city);
             dlg.cancel();
           }
         });
         Window w = dlg.getWindow();
         WindowManager.LayoutParams lp = w.getAttributes();
         lp.gravity = Gravity.CENTER;

         // Passes the centred gravity back to the dialog so the window is placed in the middle of
         // the screen.
         dlg.onWindowAttributesChanged(lp);
         // Touching outside does not close the dialog; pressing OK is the path that reports a
         // choice.
         dlg.setCanceledOnTouchOutside(false);
         dlg.setContentView(layout);

         dlg.show();
         return dlg;
	}
	/**
	 * Quietly does nothing if either wheel is missing from the layout. The first wheel shows 3
	 * rows at a time and the second shows 5.
	 */
	private void setupWheels(final Context context, final WheelView wheelFirst, final WheelView wheelSecond,final String[] firstValues,final String[][] secondValues) 
	{
		if (wheelFirst == null || wheelSecond == null) return;
		wheelFirst.setVisibleItems(3);
		wheelFirst.setViewAdapter(new WheelItemAdapter(context, firstValues));
		wheelSecond.setVisibleItems(5);
		wheelFirst.addChangingListener(new OnWheelChangedListener() 
		{
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) 
			{
				// Skipped during a drag, because onScrollingFinished rebuilds from the final
				// position.
				if (!scrolling) {
					updateSecondWheel(context, wheelSecond, secondValues, newValue);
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
		        updateSecondWheel(context, wheelSecond, secondValues, wheelFirst.getCurrentItem());
			}

		});

	    // Starts on index 1, so with no interaction the OK press would report firstRes[1] with an
	    // entry from secondRes[1].
	    wheelFirst.setCurrentItem(1);
	}
	/**
	 * Builds a fresh adapter for the chosen row and moves back to item 0. Otherwise a position
	 * from the old row could fall outside a shorter row; for example, position 8 of a ten-entry
	 * row has no match in a three-entry row.
	 */
	private void updateSecondWheel(Context context,WheelView wheelSecond,String[][] secondValues,int index){
		wheelSecond.setViewAdapter(new WheelItemAdapter(context, secondValues[index]));
		wheelSecond.setCurrentItem(0);
	}
	/**
	 * Text adapter over a plain string array: each item is inflated from the wheel item layout,
	 * and its text goes into the wheelview_itemname view.
	 */
	private class WheelItemAdapter extends AbstractWheelTextAdapter
	{
		String[] items;
		protected WheelItemAdapter(Context context, String[] datas)
		{
			super(context,RegisterResources.LayoutRes.user_center_wheelitem, 0);
			setItemTextResource(RegisterResources.IdRes.wheelview_itemname);
			items = datas;
		}
		@Override
		public View getItem(int index, View convertView, ViewGroup parent)
		{
			return super.getItem(index, convertView, parent);
		}
		@Override
		public int getItemsCount() {
			// The item count is the array length, so the array given to the constructor must not
			// be null.
			return this.items.length;
		}
		@Override
		protected CharSequence getItemText(int index){
			return items[index];
		}

	}
}
