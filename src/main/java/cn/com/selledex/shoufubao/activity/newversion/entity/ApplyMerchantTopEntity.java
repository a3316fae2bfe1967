/*
 * Plain holder for a position, a current count, an int image resource and a flag for showing a
 * blue line, filled either all at once by the four-argument constructor or one at a time through
 * setters.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class ApplyMerchantTopEntity {
    private int position;
    private int curNums;
    private int resImg;
    private boolean showBlueLine;

    /**
     * Leaves all three ints 0 and showBlueLine false.
     */
    public ApplyMerchantTopEntity() {}

    /**
     * Argument order differs from field order: position, resImg, showBlueLine, then curNums.
     * Swapping the int arguments still compiles but stores the values in the wrong fields.
     */
    public ApplyMerchantTopEntity(int position, int resImg, boolean showBlueLine, int curNums) {
        this.position = position;
        this.resImg = resImg;
        this.showBlueLine = showBlueLine;
        this.curNums = curNums;
    }


    public int getResImg() {
        return resImg;
    }

    public void setResImg(int resImg) {
        this.resImg = resImg;
    }

    public int getCurNums() {
        return curNums;
    }

    public void setCurNums(int curNums) {
        this.curNums = curNums;
    }

    public boolean isShowBlueLine() {
        return showBlueLine;
    }

    public void setShowBlueLine(boolean showBlueLine) {
        this.showBlueLine = showBlueLine;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
