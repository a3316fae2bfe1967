package cn.com.selledex.shoufubao.activity.UserAuth;

import cn.com.selledex.shoufubao.activity.FaceRecog.IndentiOCRNewActivity;

/**
 * 实名认证第一步, started again when the face check asks to redo the real-name check: the ID card
 * pictures and shop information of IndentiOCRNewActivity.
 */
public class RealAuthNewActivity extends IndentiOCRNewActivity {
}
