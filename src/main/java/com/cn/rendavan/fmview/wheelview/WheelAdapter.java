package com.cn.rendavan.fmview.wheelview;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {

		/**
		 * Gets items count
		 * @return the count of wheel items
		 */
		public int getItemsCount();
		
		/**
		 * Gets a wheel item by index.
		 * @param index the item index
		 * @return the wheel item text
		 */
		public String getItem(int index);
		
		/**
		 * Gets maximum item length.
		 * @return the maximum item length
		 */
		public int getMaximumLength();
	
}
