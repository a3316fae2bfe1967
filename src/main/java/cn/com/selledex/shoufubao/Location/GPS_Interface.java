package cn.com.selledex.shoufubao.Location;

/**
 * Receives the GPS switch state; isOpen is true when GPS is on.
 */
public interface GPS_Interface {
		/**
		 * GPS回调接口
		 * @param isOpen boolean
		 */
		void gpsSwitchState(boolean isOpen);
}
