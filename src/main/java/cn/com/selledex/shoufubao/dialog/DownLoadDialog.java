/*
 * Shows an update dialog that downloads one APK and hands it on for installation. OK is throttled
 * to one click per 500 ms; it asks for storage permission and, once granted, starts a worker
 * thread that streams the URL to download/yunshangbao.apk on external storage, posting DOWNLOAD
 * messages to mHandler as it goes. At the end of the stream the worker posts DOWNLOAD_FINISH, and
 * the handler then dismisses the dialog and starts installation unless Cancel was pressed. Cancel
 * stops the DownloadManager entry, ends the copy loop through cancelUpdate and blocks installation
 * through isUninStall. The progress, cancelUpdate and mSavePath fields carry state between the
 * worker thread and the handler.
 */
package cn.com.selledex.shoufubao.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.selledex.shoufubao.R;
import cn.com.selledex.shoufubao.utils.download.DownloadManager;
import cn.com.selledex.shoufubao.utils.share.RxUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class DownLoadDialog extends BaseDialog{

    private String url;

    private View dialog_context;

    public static final int DOWNLOAD = 1;

    public static final int DOWNLOAD_FINISH = 2;

    /**
     * Set by the worker thread just before the download starts. installApk reads it, and the
     * worker sets it before it posts DOWNLOAD_FINISH.
     */
    public String mSavePath;

    /**
     * Percent of the content length received, computed by the worker. For example, 1024 of 2048
     * bytes gives 50, which the handler shows as "51%" because it adds one.
     */
    public int progress;

    /**
     * The copy loop checks this after each chunk is written; setting it to true stops the loop
     * without posting DOWNLOAD_FINISH.
     */
    public boolean cancelUpdate = false;

    private ProgressBar progressView;

    private TextView btnOk;

    private TextView btnCancel;
    private TextView tvProgress;
    private TextView tvProgressByteTx;
    private TextView titleDown;


    private Context mContext;

    public DownLoadDialog(Context context,String url) {
        super(context);
        mContext = context;
        this.url = url;
    }

    @Override
    protected int getDialogStyleId() {
        return R.style.common_dialog_style;
    }

    @Override
    protected View getView() {
        dialog_context = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);


        progressView = dialog_context.findViewById(R.id.progress_down);

        titleDown = dialog_context.findViewById(R.id.title_down);

        tvContent = dialog_context.findViewById(R.id.tv_down_content);

        btnOk = dialog_context.findViewById(R.id.btn_ok);
        btnCancel = dialog_context.findViewById(R.id.btn_cancel);
        tvProgress = dialog_context.findViewById(R.id.progress_tx);
        tvProgressByteTx = dialog_context.findViewById(R.id.progress_byte_tx);
        // The throttle keeps only the first click in each 500 ms window, so a quick double tap on
        // OK does not request permission twice.
        RxUtils.clickView(btnOk, btnCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<View>() {
                    @Override
                    public void call(View view) {
                        onClickBtn(view);
                    }
                });



        return dialog_context;
    }


    /**
     * setTitleText, setContentText and setHasCancel use views bound in getView, so they throw
     * NullPointerException if called before getView has run. Each returns this so calls can be
     * chained.
     */
    public DownLoadDialog setTitleText(String title) {
        titleDown.setText(title);
        return this;
    }

    public DownLoadDialog setContentText(String content) {
        tvContent.setText(content);
        return this;
    }

    public DownLoadDialog setHasCancel(boolean isGone) {
        btnCancel.setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }


    private TextView tvContent;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the dialog. All message handling, including the view updates below, runs on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    progressView.setProgress(progress);
                    tvProgress.setText((progress+1)+"%");
                    break;
                case DOWNLOAD_FINISH:
                    if (!isUninStall) {

                        dismiss();
                        installApk();
                    }

                    break;
                default:
                    break;
            }
        };
    };

    private static boolean isDown = false;

    private void onClickBtn(View v) {
        // Cancel marks the download as cancelled before dismissing, and sets isUninStall so that a
        // DOWNLOAD_FINISH still in the queue is ignored.
        if (v.equals(btnCancel)) {
            DownloadManager.getInstance(context).cancel(url);
            cancelUpdate = true;
            isDown = true;
            dismiss();
            isUninStall = true;
        } else if (v.equals(btnOk)) {
            //申请存储权限
            XXPermissions.with(mContext)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            //这里启动下载
                            synchronized (DownLoadDialog.class) {
                                // Clears any earlier cancel so the new thread's loop can run, then
                                // hides OK so a second download cannot be started while this one
                                // is active.
                                cancelUpdate = false;
                                new downloadApkThread(url).start();
                                btnOk.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Toast.makeText(mContext,"请前往设置打开存储权限", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private boolean isUninStall = false;

    // 下载apk

    private class downloadApkThread extends Thread {

        String uri = "";

        public downloadApkThread(String url_Str) {
            uri = url_Str;
        }

        @Override
        public void run() {
            try {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String sdpath = Environment.getExternalStorageDirectory()
                            + "/";
                    mSavePath = sdpath + "download";
                    URL url_utf8 = new URL(uri);
                    HttpURLConnection conn = (HttpURLConnection) url_utf8
                            .openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    // The file name is fixed, so each download overwrites the previous APK;
                    // installApk looks up the same name.
                    File APKFile = new File(mSavePath, "yunshangbao.apk");

                    FileOutputStream fos = new FileOutputStream(APKFile);
                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        int numread = is.read(buf);

                        count += numread;
                        progress = (int) (((float) count / length) * 100);
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // read returns -1 at the end of the stream. That value is caught here,
                        // after its progress message has been sent, and it triggers the finish
                        // message.
                        if (numread <= 0) {

                                // 下载完成通知安装
                                mHandler.sendEmptyMessage(DOWNLOAD_FINISH);

                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);
                    fos.close();
                    is.close();

                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // On an I/O failure the toast and the restored OK button are posted through
                // mHandler, so the view work runs on the handler's thread rather than on the
                // worker, and the user can try again.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                        btnOk.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

    }
    // 安装APK内容
    private void installApk() {
        // Resolves the same path the worker wrote; if the file is missing, installation is skipped
        // with no message.
        File apkfile = new File(mSavePath, "yunshangbao.apk");
        if (!apkfile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){//判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(mContext, "cn.com.selledex.shoufubao.fileprovider", apkfile);
            //   // 程序在7.0版本中  Content Uri 需要在FileProvider中配置
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }else{
            intent.setDataAndType(Uri.fromFile(apkfile),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starts the activity only if some app can handle the intent, which avoids
        // ActivityNotFoundException; if no app can, nothing happens.
        List<ResolveInfo> resInfoList = mContext.getPackageManager()
                .queryIntentActivities(intent, 0);
        if (resInfoList.size() > 0) {
            mContext.startActivity(intent);
        }
    }

}
