package cn.com.selledex.shoufubao.views.datepicker;

/**
 * The day picked in a date picker, in the two forms its screen asks for (as a rule the one for
 * the request and the one for display).
 */
public interface getDateLisener {

    void getDate(String date, String date1);
}
