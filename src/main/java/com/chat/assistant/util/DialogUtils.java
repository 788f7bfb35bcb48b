/*
 * Builds and shows the app's dialogs through static methods: a spinner progress dialog,
 * confirm/cancel alerts, a phone-number picker, authorization dialogs (success, image code,
 * account/password or phone code, and QR code), a photo-source sheet, prompt alerts and date
 * pickers. Each show method builds or inflates its view and wires clicks to callback interfaces
 * declared near the end of the class, which the caller supplies on each call. The shown dialog is
 * kept in a static field (alertDialog, mDialog or mTimeHelper) so that dismissAlertDialog or
 * dismissDialog can close it later. All four authorization dialogs inflate the same layout and
 * make only their own section visible. Because the fields are shared, a second show of the same
 * kind replaces the stored reference to the first.
 */
package com.chat.assistant.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.assistant.R;
import com.chat.assistant.net.response.info.MainAppListResponseInfo;
import com.chat.assistant.view.datepicker.PopChooseTimeHelper;
import com.chat.assistant.view.datepicker.TimeEnum;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;

import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * <p>dialog展示控制类</p>
 *
 */
public class DialogUtils {
    /**
     * Spinner dialog configured by showDialog(Context); no method in this class calls show on it.
     */
    private static ProgressDialog dialog;
    /**
     * Builder and dialog from the latest confirm/cancel alert; dismissAlertDialog acts on
     * alertDialog.
     */
    public static AlertDialog.Builder builder;
    public static AlertDialog alertDialog;
    /**
     * The custom dialog from the latest phone, authorization, code-image or QR call; dismissDialog
     * and the close icons act on whatever this holds at click time.
     */
    public static Dialog mDialog;
    public static View view;
    /**
     * Date picker from the latest showTimeChoose or showTimeChooseNoSeconds call.
     */
    public static PopChooseTimeHelper mTimeHelper;

    /**
     * <p>初始化网络请求dialog（不显示）</p>
     * @param mContext
     */
    public static void showDialog(Context mContext) {
        // Cleared first so that a null context leaves the field null instead of holding an earlier
        // dialog.
        dialog = null;

        if (mContext != null) {
            if (dialog == null) {
                dialog = new ProgressDialog(mContext);
            }
            dialog = new ProgressDialog(mContext);
            // The no-title feature has to be requested before the dialog is shown; outside touches
            // will not cancel it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage("请求网络中...");
        }
    }

    /**
     * <p>显示dialog</p>
     * @param mContext
     */
    public static void showDialog(Context mContext
            , String title
            , String content
            , DialogInterface.OnClickListener onSureListener
            , DialogInterface.OnClickListener onCancelListener) {
        // A fresh builder on each call means title, message and buttons do not carry over from an
        // earlier alert; with a null context nothing is built and alertDialog keeps its previous
        // value.
        builder = null;
        if (mContext != null) {
            if (builder == null) {
                builder = new AlertDialog.Builder(mContext);
            }
            builder.setTitle(title);
            builder.setMessage(content);
            builder.setPositiveButton("确定", onSureListener);
            builder.setNegativeButton("取消",onCancelListener);
            // Stored so that dismissAlertDialog can close it; a null listener still shows its
            // button, which then only dismisses.
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * <p>显示dialog</p>
     * @param mContext
     */
    public static void showDialogStoreOut(Context mContext
            , String storeNum
            , DialogInterface.OnClickListener onSureListener
            , DialogInterface.OnClickListener onCancelListener) {
        builder = null;
        if (mContext != null) {
            if (builder == null) {
                builder = new AlertDialog.Builder(mContext);
            }
            builder.setTitle("库存量提示：");
            // storeNum is inserted unchanged between the fixed texts, so "5" gives a message
            // saying stock after the outbound will be 5.
            builder.setMessage("出库后库存量" + storeNum + "，是否确认出库？");
            builder.setPositiveButton("确定", onSureListener);
            builder.setNegativeButton("取消",onCancelListener);
            alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * 关闭AlertDialog
     */
    public static void dismissAlertDialog() {
        // Does nothing when no alert was ever created or the last one is already closed.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * 显示手机号码选择框
     * @param context
     * @param tv1
     * @param tv2
     * @param listener
     */
    public static void showPhoneNumDialog(Activity context, String tv1, String tv2, PhoneClickListener listener) {
        mDialog = new Dialog(context,R.style.PhoneNumDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate( R.layout.dialog_forget_pass_success,null);
        TextView text1 = (TextView) root.findViewById(R.id.tv1);
        TextView text2 = (TextView) root.findViewById(R.id.tv2);
        // Only the first number is ever visible; tv2 is still written to the hidden view.
        text2.setVisibility(View.GONE);
        if(tv1!=null&&!"".equals(tv1)){
            // Values of 11 or more characters keep indexes 0-2 and 7-10 with four stars between,
            // so 13812345678 becomes 138****5678 and anything past index 10 is dropped; shorter
            // values show unmasked, and null or empty leave the view's layout text.
            if(tv1.length()>=11) {
                tv1 = tv1.substring(0, 3) + "****" + tv1.substring(7, 11);
                text1.setText(tv1);
            }else{
                text1.setText(tv1);
            }
        }
        text2.setText(tv2);
        // The callback gets the displayed text, so for a long number it receives the masked form,
        // not tv1 as passed.
        text1.setOnClickListener(v -> {
            listener.onClick(text1.getText().toString().trim());
        });
        text2.setOnClickListener(v -> {
            listener.onClick(text2.getText().toString().trim());
        });
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80 less than DensityUtil's window width and the window is centred; every custom
        // dialog below sizes itself the same way.
        lp.width = DensityUtil.getWindowWidth(context)-80;//宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.show();
    }

    /**
     * 显示授权成功
     * @param context
     * @param appIconUrl
     * @param appName
     */
    public static void showAuthorizationSuccessDialog(Activity context,  String appIconUrl, String appName) {
        mDialog = new Dialog(context,R.style.UpdateErrorFinishDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate( R.layout.dialog_authorization_successful,null);
        LinearLayout dialogSuccess = (LinearLayout)root.findViewById(R.id.dialog_success);
        ImageView appIcon = (ImageView)root.findViewById(R.id.iv_app_icon);
        TextView appNameTv = (TextView)root.findViewById(R.id.tv_app_name);
        // Every image load in this class goes through ImageUtil.showPic with 2 as the last
        // argument.
        ImageUtil.showPic(context,appIconUrl,appIcon,2);
        String str = appName+"授权成功";
        appNameTv.setText(str);
        // Only the success section of the shared layout is made visible.
        dialogSuccess.setVisibility(View.VISIBLE);
        mDialog.setContentView(root);
        // There is no close control and outside taps don't cancel it, so it closes through
        // dismissDialog or the back key.
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.getWindowWidth(context)-80;//宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.show();
    }


    /**
     * 显示验证码图片页面
     * @param context
     * @param listener
     * @param codeImageStr
     */
    public static void showCodeImage(Activity context,  MainAppListResponseInfo.DataList dataList
            ,String codeImageStr, ReasonListener listener) {
        mDialog = new Dialog(context,R.style.UpdateErrorFinishDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate( R.layout.dialog_authorization_successful,null);
        LinearLayout dialogNumberCodeImage = (LinearLayout)root.findViewById(R.id.ll_number_code_app);
        ImageView closeImage = (ImageView)root.findViewById(R.id.iv_close_dialog_code);
        ImageView iconImage = (ImageView)root.findViewById(R.id.iv_icon_code_app);
        ImageView numberCodeImage = (ImageView)root.findViewById(R.id.iv_number_code_image);
        TextView appName = (TextView)root.findViewById(R.id.tv_app_name_code_app);
        TextView numberCodeTip = (TextView)root.findViewById(R.id.tv_number_code_tip);
        Button doButton = (Button)root.findViewById(R.id.btn_auth_number_code);
        appName.setText(dataList.getAppName());
        dialogNumberCodeImage.setVisibility(View.VISIBLE);
        closeImage.setVisibility(View.VISIBLE);
        // Both the tip and the button label embed the app name from dataList.
        String tipStr = "打开"+dataList.getAppName()+"输入以上验证码";
        String buttonStr = "打开"+dataList.getAppName();
        numberCodeTip.setText(tipStr);
        doButton.setText(buttonStr);
        ImageUtil.showPic(context,dataList.getAppIcon(),iconImage,2);
        ImageUtil.showPic(context,codeImageStr,numberCodeImage,2);
        // Closes whatever mDialog holds at click time, which is this dialog unless another show
        // call ran afterwards.
        closeImage.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        // The dialog stays open after doBack; closing it is left to the caller, for example
        // through dismissDialog.
        doButton.setOnClickListener(v -> {
            listener.doBack();
        });

        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.getWindowWidth(context)-80;//宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.show();
    }

    /**
     * 显示账号密码 / 手机号验证码授权页面
     * @param context
     * @param showCode
     * @param myListener
     */
    public static void showAuthorizationNamePassDialog(Activity context
    , int showCode
    , String loginName
    , String nameCode
    ,MainAppListResponseInfo.DataList dataList
    , ImageClickListener listener,  ClickListener myListener,  CodeClickListener myCodeListener,  TextClickListener textClickListener) {
        mDialog = new Dialog(context,R.style.UpdateErrorFinishDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate( R.layout.dialog_authorization_successful,null);
        LinearLayout dialogNamePass = (LinearLayout) root.findViewById(R.id.dialog_Name_pass_login);
        ImageView closeIv = (ImageView) root.findViewById(R.id.iv_close_dialog);
        ImageView appIcon = (ImageView) root.findViewById(R.id.iv_icon);
        ImageView ewmIv = (ImageView) root.findViewById(R.id.iv_login_ewm);
        EditText accountEt = (EditText) root.findViewById(R.id.et_user_name);
        EditText passwordEt = (EditText) root.findViewById(R.id.et_user_pass);
        EditText codeEt = (EditText) root.findViewById(R.id.et_user_code);
        EditText phoneEt = (EditText) root.findViewById(R.id.et_mobile);
        EditText verificationEt = (EditText) root.findViewById(R.id.et_verification_code);
        LinearLayout llPass = (LinearLayout) root.findViewById(R.id.ll_user_pass);
        LinearLayout llName = (LinearLayout) root.findViewById(R.id.ll_user_name);
        LinearLayout llCode = (LinearLayout) root.findViewById(R.id.ll_user_code);
        Button authoriButton = (Button) root.findViewById(R.id.btn_authorization);
        CheckBox checkBox = (CheckBox) root.findViewById(R.id.checkbox_sqxy);
        TextView sqxy = (TextView) root.findViewById(R.id.tv_sqxy);
        TextView appName = (TextView) root.findViewById(R.id.tv_app_name_by_username);
        TextView tvSendCode = (TextView) root.findViewById(R.id.tv_send_code);
        LinearLayout llMobile = (LinearLayout) root.findViewById(R.id.ll_mobile);
        LinearLayout llVerification = (LinearLayout) root.findViewById(R.id.ll_verification_code);
        appName.setText(dataList.getAppName());
        dialogNamePass.setVisibility(View.VISIBLE);
        ImageUtil.showPic(context,dataList.getAppIcon(),appIcon,2);

        // showCode picks the form: 1 shows the code row, fixes the account to loginName and
        // pre-checks the agreement; 2 hides account and password and shows the phone row
        // (prefilled from the stored USER_PHONE_NUMBER preference), the verification row and the
        // QR icon; 3 adds only the QR icon; any other value keeps the layout's defaults.
        if(showCode==1){
            llCode.setVisibility(View.VISIBLE);
            llPass.setVisibility(View.GONE);
            accountEt.setText(loginName);
            accountEt.setEnabled(false);
            checkBox.setChecked(true);
        }else if(showCode==2){
            llName.setVisibility(View.GONE);
            llPass.setVisibility(View.GONE);
            llMobile.setVisibility(View.VISIBLE);
            phoneEt.setText(PrefUtils.getString(context,"USER_PHONE_NUMBER",""));
            llVerification.setVisibility(View.VISIBLE);
            ewmIv.setVisibility(View.VISIBLE);
        }else if(showCode==3){
            ewmIv.setVisibility(View.VISIBLE);
        }
        closeIv.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        authoriButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Each mode needs its fields non-empty after trimming and the agreement checked
                // before a callback runs; otherwise a toast appears and nothing is sent. A
                // showCode outside 0-3 makes the button do nothing.
                if(showCode==0||showCode==3) {
                    String accountEtStr = accountEt.getText().toString().trim();
                    String passwordEtStr = passwordEt.getText().toString().trim();
                    if (!TextUtils.equals(accountEtStr, "") && !TextUtils.equals(passwordEtStr, "")) {
                        if (checkBox.isChecked()) {
                            myListener.onClick(accountEtStr, passwordEtStr);
                        } else {
                            MyToast.show(context, "请同意《用户授权协议》");
                        }
                    } else {
                        MyToast.show(context, "请输入" + dataList.getAppName() + "账号密码");
                    }
                }else if(showCode==1){
                    String codes = codeEt.getText().toString().trim();
                    if(!TextUtils.equals(codes,"")){
                        if (checkBox.isChecked()) {
                            // Code mode passes loginName and nameCode exactly as given to this
                            // method, plus the typed code.
                            myCodeListener.onClick(loginName, nameCode,codes);
                        } else {
                            MyToast.show(context, "请同意《用户授权协议》");
                        }
                    }else{
                        MyToast.show(context, "请输入" + dataList.getAppName() + "账号密码");
                    }
                }else if(showCode==2){
                    String accountEtStr = phoneEt.getText().toString().trim();
                    String passwordEtStr = verificationEt.getText().toString().trim();
                    if (!TextUtils.equals(accountEtStr, "") && !TextUtils.equals(passwordEtStr, "")) {
                        if (checkBox.isChecked()) {
                            // Phone mode reuses the code listener with an empty middle argument:
                            // (phone, "", code).
                            myCodeListener.onClick(accountEtStr, "",passwordEtStr);
                        } else {
                            MyToast.show(context, "请同意《用户授权协议》");
                        }
                    } else {
                        MyToast.show(context, "请输入" + dataList.getAppName() + "手机号和验证码");
                    }
                }

            }
        });

        // Send-code reuses the account/password listener with the trimmed phone text and an empty
        // password, checking neither the phone nor the agreement; since a login in modes 0 and 3
        // always carries a non-empty password, that empty second argument is what sets this call
        // apart.
        tvSendCode.setOnClickListener(v -> {
                String accountEtStr = phoneEt.getText().toString().trim();
            myListener.onClick(accountEtStr,"");
        });

        sqxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textClickListener.onClick();
            }
        });
        // The QR icon, made visible only in modes 2 and 3 here, returns control to the caller
        // through ImageClickListener.
        ewmIv.setOnClickListener(v -> {
            listener.onClick();
        });

        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.getWindowWidth(context)-80;//宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.show();
    }

    /**
     * 显示二维码页面dialog
     * @param context
     * @param showCode
     * @param qrUrl
     * @param dataList
     * @param listener
     * @param confirmListener
     * @param shareListener
     * @param textClickListener
     */
    public static void showAuthorizationEWMDialog(Activity context
            , int showCode
            , boolean isPass
            , String qrUrl
            , MainAppListResponseInfo.DataList dataList
            , ImageClickListener listener
            , ReasonListener confirmListener
            , ReasonListener shareListener
            , TextClickListener textClickListener) {
        mDialog = new Dialog(context,R.style.UpdateErrorFinishDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate( R.layout.dialog_authorization_successful,null);
        LinearLayout dialogEWM = (LinearLayout) root.findViewById(R.id.dialog_ewm_login);
        ImageView closeIv = (ImageView) root.findViewById(R.id.iv_close_dialog_ewm);
        ImageView appIcon = (ImageView) root.findViewById(R.id.iv_icon_ewm);
        ImageView ewmIv = (ImageView) root.findViewById(R.id.iv_qr_image);
        ImageView ivLoginPass = (ImageView) root.findViewById(R.id.iv_login_pass);
        Button btnAuth = (Button) root.findViewById(R.id.btn_authorization_ewm);
        CheckBox checkBox = (CheckBox) root.findViewById(R.id.checkbox_sqxy_ewm);
        TextView tvTip = (TextView) root.findViewById(R.id.tv_tips);
        TextView sqxy = (TextView) root.findViewById(R.id.tv_sqxy_ewm);
        TextView appName = (TextView) root.findViewById(R.id.tv_app_name_qr);
        TextView tvQrTip = (TextView) root.findViewById(R.id.tv_qr_tip);
        TextView tvQjsyd = (TextView) root.findViewById(R.id.tv_qjsyd);
        appName.setText(dataList.getAppName());
        dialogEWM.setVisibility(View.VISIBLE);

        // showCode 1 shows a scan tip and hides the button; 2 hides the tip and labels the button
        // to open the app's scanner; every other value shows the share text, hides the agreement
        // views and labels the button for sharing.
        if(showCode==1){
            tvTip.setVisibility(View.VISIBLE);
            String str = "请您打开"+dataList.getAppName()+"“扫一扫”功能扫描该二维码";
            tvTip.setText(str);
            btnAuth.setVisibility(View.GONE);
        }else if(showCode==2) {
            tvTip.setVisibility(View.GONE);
            btnAuth.setVisibility(View.VISIBLE);
            String str = "打开"+dataList.getAppName()+"“扫一扫”";
            btnAuth.setText(str);
        }else{
            tvTip.setVisibility(View.GONE);
            String str = "请将该二维码分享到可信位置（朋友），然后用本机微信扫描该二维码";
            tvQrTip.setText(str);
            checkBox.setVisibility(View.GONE);
            sqxy.setVisibility(View.GONE);
            tvQjsyd.setVisibility(View.GONE);
            btnAuth.setVisibility(View.VISIBLE);
            String strbtn = "分享";
            btnAuth.setText(strbtn);
        }

        ImageUtil.showPic(context,dataList.getAppIcon(),appIcon,2);
        ImageUtil.showPic(context,qrUrl,ewmIv,2);
        closeIv.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        sqxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textClickListener.onClick();
            }
        });

        // In mode 3 the first tap calls shareListener, and 3000 ms later the agreement views
        // return and the button is rewired to the scan action, whose taps need the checkbox before
        // confirmListener runs.
        if (showCode ==3) {
            btnAuth.setOnClickListener(v -> {
                shareListener.doBack();
                //3秒后再显示下一步，不阻塞主线程
                btnAuth.postDelayed(() -> {
                    tvQrTip.setText("已经分享二维码到可信位置");
                    checkBox.setVisibility(View.VISIBLE);
                    sqxy.setVisibility(View.VISIBLE);
                    tvQjsyd.setVisibility(View.VISIBLE);
                    btnAuth.setVisibility(View.VISIBLE);
                    String strb = "打开"+dataList.getAppName()+"“扫一扫”";
                    btnAuth.setText(strb);
                    btnAuth.setOnClickListener(v1 -> {
                        if (checkBox.isChecked()) {
                            confirmListener.doBack();
                        } else {
                            MyToast.show(context, "请同意《用户授权协议》");
                        }
                    });
                }, 3000);
            });
        }else{
            // Outside mode 3 the button needs only a checked agreement to call confirmListener.
            btnAuth.setOnClickListener(v -> {
                if (checkBox.isChecked()) {
                    confirmListener.doBack();
                } else {
                    MyToast.show(context, "请同意《用户授权协议》");
                }
            });
        }

        ivLoginPass.setOnClickListener(v -> {
            listener.onClick();
        });

        // The password-login icon is wired first and hidden when isPass is false, so its listener
        // can fire only when isPass is true.
        if(!isPass) {
            ivLoginPass.setVisibility(View.GONE);
        }
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.getWindowWidth(context)-80;//宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.show();
    }


    /**
     * Callback types for the dialogs above; all are invoked from click handlers on the UI thread.
     */
    public interface PhoneClickListener {
        void onClick(String str);
    }

    public interface ImageClickListener {
        void onClick();
    }

    public interface ReasonListener {
        void doBack();
    }

    public interface ClickListener {
        void onClick(String account, String password);
    }

    public interface TextClickListener {
        void onClick();
    }

    /**
     * Receives (loginName, nameCode, code) in code mode and (phone, "", code) in phone mode.
     */
    public interface CodeClickListener {
        void onClick(String account, String password,String codes);
    }

    /**
     * Compares every installed package name for an exact match; returns false when the list is
     * null or no name matches.
     */
    public static boolean isApplicationAvilible(Context context, String appPackageName){
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if(packageInfos != null){
            for(PackageInfo info : packageInfos){
                if(info.packageName.equals(appPackageName))
                    return true;
            }
        }
        return false;
    }


    /**
     * 底部弹出框
     *
     * @param mActivity
     * @param mTakePhoto
     * @param imageUri
     */
    public static void showBottomDialog(Activity mActivity, TakePhoto mTakePhoto, Uri imageUri, CropOptions cropOptions) {
        PromptDialog promptDialog = new PromptDialog(mActivity);
        PromptButton cancelButton = new PromptButton("取消", null);

        promptDialog.getAlertDefaultBuilder().textSize(14).textColor(Color.BLACK);

        PromptButton captureButton = new PromptButton("拍照", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                // The camera choice writes its capture to imageUri; the gallery choice takes no
                // target.
                mTakePhoto.onPickFromCapture(imageUri);
            }
        });
        PromptButton galleryButton = new PromptButton("相册", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                mTakePhoto.onPickFromGallery();
            }
        });
        promptDialog.showAlertSheet("", true, cancelButton, captureButton, galleryButton);
    }

    /**
     * dialog隐藏
     */
    public static void dismissDialog() {
        // Reaches only the dialog currently in mDialog; dialogs whose reference was replaced by a
        // later show call are not closed here.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * 自定义提示框
     *
     * @param promptDialog 将dialog在Activity中声明
     * @param listener     dialog按钮监听
     * @param title        提示语
     */
    public static void showPromptDialog(PromptDialog promptDialog, PromptButtonListener listener, String title) {
        PromptButton sureButton = new PromptButton("确定", listener);
        // Cancel is wired to dismiss the caller's dialog; the confirm button runs the caller's
        // listener, and the buttons are passed cancel first, then confirm.
        PromptButton cancelButton = new PromptButton("取消", (l) -> promptDialog.dismiss());
        promptDialog.showWarnAlert(title, cancelButton, sureButton);
    }

    public static void showTimeChooseNoSeconds(Context context, TextView tv) {
        mTimeHelper = new PopChooseTimeHelper(context, 10);
        mTimeHelper.setTimeEnums(TimeEnum.YEAR, TimeEnum.MONTH, TimeEnum.DAY, TimeEnum.HOUR,TimeEnum.SEX,TimeEnum.SECONDS);
        if (mTimeHelper.isShowing()) {
            mTimeHelper.dismiss();
            mTimeHelper = null;
        }
        // An empty selection leaves tv unchanged; any other time string replaces its text.
        mTimeHelper.setOnClickOkListener(time -> {
            if (!time.equals("")) {
                tv.setText(time);
            }
        });
        // The picker is anchored to tv, with 80 as the second argument.
        mTimeHelper.show(tv, 80);
    }


    /**
     * 弹框显示选择时间
     *
     * @param context 上下文
     * @param tv      显示内容的文本TextView
     */
    public static void showTimeChoose(Context context, TextView tv) {
        // Same flow as showTimeChooseNoSeconds, but the picker offers year, month and day only.
        mTimeHelper = new PopChooseTimeHelper(context, 10);
        //自定义时间选择范围
        mTimeHelper.setTimeEnums(TimeEnum.YEAR, TimeEnum.MONTH, TimeEnum.DAY);
        if (mTimeHelper.isShowing()) {
            mTimeHelper.dismiss();
            mTimeHelper = null;
        }
        mTimeHelper.setOnClickOkListener(time -> {
            if (!time.equals("")) {
                tv.setText(time);
            }
        });
        mTimeHelper.show(tv, 80);
    }
}
