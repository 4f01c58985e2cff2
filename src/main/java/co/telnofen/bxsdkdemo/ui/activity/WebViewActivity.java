package co.telnofen.bxsdkdemo.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.util.AppUtils;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;
import co.telnofen.bxsdkdemo.widget.X5WebView;

import com.githang.statusbar.StatusBarCompat;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

public class WebViewActivity extends BaseActivity {
    private static final String APP_CACAHE_DIRNAME = "/webcache";
    private static final String TAG = "SdkDemo";
    String mUrl = "";
    int process = 0;
    boolean loaderror = false;
    boolean errorfirst = true;
    View loading;
    View no_internet;
    private long mExitTime = 0L;
    private boolean isFirst = true;
    private RelativeLayout root;
    Context mContext;
    private X5WebView webview;
    private ViewGroup mViewParent;
    public static final int REQUEST_CALL_PERMISSION = 10111;
    /**
     * 网页返回上一页标记
     */
    private boolean isGoBack = false;
    /**
     * Activity 类型 0主Activity 其他详情页
     */
    int activity_tag = 0;

    @Override
    protected int setStatusBarColor() {
        return 0;
    }

    @Override
    protected void bindEvent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            WebView.setWebContentsDebuggingEnabled(true);
        activity_tag = getIntent().getIntExtra("activity_tag", 0);
        loading = findViewById(R.id.loadingshow);
        no_internet = findViewById(R.id.no_internet);
        root = findViewById(R.id.root);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        mUrl = getIntent().getStringExtra("url");
        webview = new X5WebView(this, null);
        mViewParent = findViewById(R.id.webView1);
        mViewParent.addView(webview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        webview = new X5WebView(this, null);
        mViewParent.addView(webview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {

                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e("aaaa", webResourceError.getErrorCode() + " " + webResourceError.getDescription());

                    if (webResourceError.getErrorCode() == WebViewClient.ERROR_BAD_URL) {
                        if (webResourceError.getDescription().toString().contains("ERR_EMPTY_RESPONSE"))
                            return;
                        if (errorfirst) {
                            Toast.makeText(context, "网络连接失败，请确定网络良好", Toast.LENGTH_SHORT).show();
                            loaderror = true;
                            errorfirst = false;
                        }
                    }
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(final com.tencent.smtt.sdk.WebView view, String url) {

                WebViewActivity.this.mUrl = url;
                isFirst = true;
                Log.e("aaaa", url);
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    mContext.startActivity(intent);
                    return true;
                }

                if (url.contains("tenpay") || url.startsWith("weixin") || url.startsWith("alipay")) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startApp(intent);
                    return true;
                }

                if (url.contains("intent:"))
                    return true;

                if (url.contains("mqqwpa:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startApp(intent);
                    return true;

                }
                if (url.contains("sms:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startApp(intent);
                    return true;
                }

                if (url.contains("ds.alipa"))
                    webview.postDelayed(() -> dissmissLoading(), 3000);

                if (!url.contains("http"))
                    return true;


                if (url.contains("dxyer"))
                    return true;

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, final String url) {

                super.onPageFinished(webView, url);
                webView.setVisibility(View.VISIBLE);

                webView.loadUrl("javascript:window.java_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");

                webView.loadUrl("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"share-description\"]').getAttribute('content'));");

                if (loaderror)
                    no_internet.setVisibility(View.VISIBLE);
                else
                    no_internet.setVisibility(View.INVISIBLE);
                super.onPageFinished(webView, url);
                dissmissLoading();

            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String url, Bitmap favicon) {

                super.onPageStarted(webView, url, favicon);
                loaderror = false;
                errorfirst = true;
            }
        });
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int progress) {

                super.onProgressChanged(view, progress);
                if (progress == 100) {
                    Log.e("aasd", "00==");
                    if (!isGoBack)
                        animGo();


                }
            }


            @Override
            public boolean onJsConfirm(com.tencent.smtt.sdk.WebView view, String url, String message,
                                       com.tencent.smtt.export.external.interfaces.JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            View myVideoView;
            View myNormalView;
            IX5WebChromeClient.CustomViewCallback callback;

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                FrameLayout normalView = findViewById(R.id.web_filechooser);
                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(view);
                myVideoView = view;
                myNormalView = normalView;
                callback = customViewCallback;
            }

            @Override
            public void onHideCustomView() {
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                }
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message,
                                     JsResult result) {

                return super.onJsAlert(null, url, message, result);
            }

        });

        webview.setDownloadListener(new DownloadListener() {

            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                TbsLog.d(TAG, "url: " + url);
                new AlertDialog.Builder(context)
                        .setTitle("allow to download？")
                        .setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Toast.makeText( context, "fake message: i'll download...", Toast.LENGTH_SHORT).show();
                                    }
                                })
                        .setNegativeButton("no",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Toast.makeText(  context, "fake message: refuse download...", Toast.LENGTH_SHORT) .show();
                                    }
                                })
                        .setOnCancelListener(
                                new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        Toast.makeText( context, "fake message: refuse download...",Toast.LENGTH_SHORT).show();
                                    }
                                }).show();
            }
        });

        com.tencent.smtt.sdk.WebSettings webSetting = webview.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webview.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time = System.currentTimeMillis();
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        hideRepeatedly(webview);
        webview.loadUrl(mUrl);

    }

    private void animGo() {
        if (isFirst) {
            // 页面加载完毕后播放进入动画，只播放一次
            Animation trans = AnimationUtils.loadAnimation(this, R.anim.translate_in_go);
            trans.setFillAfter(true);
            trans.setDetachWallpaper(true);
            webview.startAnimation(trans);
            isFirst = false;
        }
    }

    private void animBack() {
        // 返回上一页时播放返回动画，结束后清除返回标记
        Animation trans = AnimationUtils.loadAnimation(this, R.anim.translate_out_back);
        trans.setFillAfter(false);
        trans.setDetachWallpaper(true);
        webview.startAnimation(trans);

        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isGoBack = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                isGoBack = true;
                animBack();
            } else {
                if (activity_tag == 0) {
                    if ((System.currentTimeMillis() - mExitTime) > 2000) {
                        Toast.makeText(context, "再按一次返回退出", Toast.LENGTH_SHORT).show();
                        mExitTime = System.currentTimeMillis();
                    } else {
                        finish();
                        System.exit(0);
                    }
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hideRepeatedly(X5WebView webView) {
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed())
                    return;
                hide(webView);
                hideRepeatedly(webView);
            }
        }, 100);
    }

    public void hide(X5WebView webView) {
        usualoperate(webView);
        // 通用操作

        replaceAllText(webView, "石牛网", AppUtils.getAppName(context));
        replaceAllText(webView, "中国教育在线", AppUtils.getAppName(context));
        webView.loadUrl("javascript:function hideOther() {" +
                "var a  = document.getElementsByTagName('img').length;" +
                "var b = 0;" +
                "for(b;b<a;b++){" +

                "if(document.getElementsByTagName('img')[b].src.indexOf('11.jpg')!=-1)" +
                "{document.getElementsByTagName('img')[b].src='http://img.example/avatar_middle.jpg';}" +
                "}}");
        webView.loadUrl("javascript:hideOther();");

        //defalutv
        webView.loadUrl("javascript:function hideOther() {" +
                "var a  = document.getElementsByTagName(\"img\").length;" +
                "var b = 0;" +
                "for(b;b<a;b++){" +
                "if(document.getElementsByTagName(\"img\")[b].src.indexOf('defalutv.jpg')!=-1" +
                "||document.getElementsByTagName(\"img\")[b].src.indexOf('zhanwei')!=-1" +
                "||document.getElementsByTagName(\"img\")[b].src.indexOf('defaluth')!=-1)" +
                "{document.getElementsByTagName(\"img\")[b].src='https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=403730127,2125540089&fm=26&gp=0.jpg';}" +
                "} }");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('logo')[0].style.display='none'}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('logo')[0].style.display='none'}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('nctouch-footer-wrap posr')[0].style.display='none'}");
        webView.loadUrl("javascript:hideOther();");
        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('member-center')[0].getElementsByClassName('mt5')[2].style.display='none'}");
        webView.loadUrl("javascript:hideOther();");
    }

    private void replaceAllText(X5WebView webView, String oldString, String newString) {
        /***
         * 替换p中的关键字
         */
        webView.loadUrl("javascript:function hideOther() {" +
                "var a  = document.getElementsByTagName(\"p\").length;" +
                "var b = 0;" +
                "for(b;b<a;b++){" +
                "if(document.getElementsByTagName(\"p\")[b].innerHTML.indexOf('" + oldString + "')!=-1 )" +
                "{document.getElementsByTagName('p')[b].innerHTML = document.getElementsByTagName('p')[b].innerHTML.replace(new RegExp('" + oldString + "','g'),'" + newString + "');}" +
                "} }");
        webView.loadUrl("javascript:hideOther();");
        /**
         * 替换em中的关键字
         */

        webView.loadUrl("javascript:function hideOther() {" +
                "var a  = document.getElementsByTagName(\"em\").length;" +
                "var b = 0;" +
                "for(b;b<a;b++){" +
                "if(document.getElementsByTagName(\"em\")[b].innerHTML.indexOf('" + oldString + "')!=-1 )" +
                "{document.getElementsByTagName('em')[b].innerHTML = document.getElementsByTagName('em')[b].innerHTML.replace(new RegExp('" + oldString + "','g'),'" + newString + "');}" +
                "} }");
        webView.loadUrl("javascript:hideOther();");


        /**
         * 替换button中的关键字
         */

        webView.loadUrl("javascript:function hideOther() {" +
                "var a  = document.getElementsByTagName(\"button\").length;" +
                "var b = 0;" +
                "for(b;b<a;b++){" +
                "if(document.getElementsByTagName(\"button\")[b].innerHTML.indexOf('" + oldString + "')!=-1 )" +
                "{document.getElementsByTagName('button')[b].innerHTML = document.getElementsByTagName('button')[b].innerHTML.replace(new RegExp('" + oldString + "','g'),'" + newString + "');}" +
                "} }");
        webView.loadUrl("javascript:hideOther();");




        /**
         * 替换div中的关键字
         */

        webView.loadUrl("javascript:function hideOther() {" +
                "var a  = document.getElementsByTagName(\"div\").length;" +
                "var b = 0;" +
                "for(b;b<a;b++){" +
                "if(document.getElementsByTagName(\"div\")[b].innerHTML.indexOf('" + oldString + "')!=-1 )" +
                "{document.getElementsByTagName('div')[b].innerHTML = document.getElementsByTagName('div')[b].innerHTML.replace(new RegExp('" + oldString + "','g'),'" + newString + "');}" +
                "} }");
        webView.loadUrl("javascript:hideOther();");

        /**
         * 替换a中的关键字
         */
        webView.loadUrl("javascript:function hideOther() {var a  = document.getElementsByTagName('a').length;var b = 0;for(b;b<a;b++){if(document.getElementsByTagName('a')[b].innerHTML.indexOf('" + oldString + "')!=-1&& document.getElementsByTagName('a')[b].innerHTML.indexOf('com')==-1){document.getElementsByTagName('a')[b].innerHTML = document.getElementsByTagName('a')[b].innerHTML.replace(new RegExp('" + oldString + "','g'),'" + newString + "');}} }");
        webView.loadUrl("javascript:hideOther();");

        /**
         * 替换span中的关键字
         */
        webView.loadUrl("javascript:function hideOther() {var a  = document.getElementsByTagName(\"span\").length;var b = 0;" +
                "for(b;b<a;b++){if(document.getElementsByTagName('span')[b].innerHTML.indexOf('" + oldString + "')!=-1 )" +
                "{document.getElementsByTagName('span')[b].innerHTML = document.getElementsByTagName('span')[b].innerHTML.replace(new RegExp('" + oldString + "','g'),'" + newString + "');}} }");
        webView.loadUrl("javascript:hideOther();");
        /**
         * 替换input中的关键字
         */
        webView.loadUrl("javascript:function hideOther() {var a  = document.getElementsByTagName(\"input\").length;var b = 0;" +
                "for(b;b<a;b++){if(document.getElementsByTagName('input')[b].innerHTML.indexOf('" + oldString + "')!=-1 )" +
                "{document.getElementsByTagName('input')[b].innerHTML = document.getElementsByTagName('input')[b].innerHTML.replace(new RegExp('" + oldString + "','g'),'" + newString + "');}} }");
        webView.loadUrl("javascript:hideOther();");
    }


    private void pay(X5WebView webView, String s) {
        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('" + s + "')[0].onclick = function(){window.location = 'https://ds.alipay.com/?action=h5quit'}}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('" + s + "')[0].href = 'https://ds.alipay.com/?action=h5quit'}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('open')" +
                "[0].onclick = function(){alert('支付失败，请下载最新版支付宝')}}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementById('" + s + "').onclick = function(){window.location = 'https://ds.alipay.com/?action=h5quit'}}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementById('" + s + "').href = 'https://ds.alipay.com/?action=h5quit'}");
        webView.loadUrl("javascript:hideOther();");
    }

    private void usualoperate(X5WebView webView) {
        // 隐藏加载失败的图片
        webView.loadUrl("javascript:function hideOther() {setTimeout(function () {\n" +
                "var a  = document.getElementsByTagName('img').length;" +
                "var b = 0;" +
                "for(b;b<a;b++){" +
                "if(document.getElementsByTagName('img')[b].naturalWidth==0){document.getElementsByTagName('img')[b].style.display='none'}" +
                "} }, 500);}");
        webView.loadUrl("javascript:hideOther();");

        // 按类名隐藏页面元素
        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('text')[0].style.display='none'}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('other-login')[0].style.display='none'}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('userList')[2].style.display='none'}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('fixed')[1].style.display='none'}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {document.getElementsByClassName('phone')[0].style.display='none'}");
        webView.loadUrl("javascript:hideOther();");
    }


    /**
     * 显示加载框
     */
    public void showLoading() {
        ProgressDialogUtil.showLoading();
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏加载框
     */
    public void dissmissLoading() {

        ProgressDialogUtil.dismiss();
        loading.setVisibility(View.INVISIBLE);

    }

    /**
     * @param context
     * @param view    需要处理的view
     */
    public static void setStatusBarHeight(Context context, WebView view) {
        int statusBarHeight = 0;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(view.getLayoutParams());
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected int layoutInit() {
        return R.layout.activity_webview;
    }


    /**
     * 改变状态栏文字颜色
     *
     * @param dark
     */
    private void changeStatusBarTextColor(boolean dark) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (dark) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//恢复
            }
        }
    }

    /**
     * 检查权限
     *
     * @param permisson
     * @param requestCode
     */
    public boolean checkAndRequestPermission(String permisson, int requestCode) {
        boolean result = false;
        int permissionState = ContextCompat.checkSelfPermission(this, permisson);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permisson}, requestCode);
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CALL_PERMISSION) {
            if (permissions.length != 0
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //权限没有获取到
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                //获取到了权限
                call("tel:10086");
            }
        }
    }

    /**
     * 打开处理该链接的应用，没有安装时提示
     */
    private void startApp(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装可以打开此链接的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打电话
     *
     * @param phone
     */
    public void call(String phone) {
        if (checkAndRequestPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PERMISSION)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone));
            context.startActivity(intent);
        }
    }

    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            runOnUiThread(() -> {
                no_internet.setVisibility(View.INVISIBLE);
                Log.e("dddd", html);
                if (html.contains("No input file specified")) {
                    webview.goBack();
                }
            });
        }

        @JavascriptInterface
        public void showDescription(String str) {
        }
    }


}
