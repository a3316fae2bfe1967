package cn.com.selledex.shoufubao.activity.FaceRecog;

import cn.com.selledex.shoufubao.activity.UserAuth.RealAuthActivity;

/**
 * 人工实名认证 (after the face check fails, or at step "07"): ID card photos, hand-held photos and
 * shop information, sent for review as RealAuthActivity sends them.
 */
public class SecondRealAuthActivity extends RealAuthActivity {
}
