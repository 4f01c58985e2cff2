/*
 * Shows one article. viewInit binds the header and content views, then bindEvent posts the fid
 * extra from the starting Intent and fills those views from the JSON reply. bindEvent relies on
 * viewInit having run first because it uses progressBar. The article body is HTML rendered by
 * Html.fromHtml, with imgGetter downloading each embedded image synchronously from its URL. The
 * progress bar shows during the request and is hidden on both failure and response.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import co.bxvip.skin.utils.L;
import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.model.HomeDetail500Bean;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.util.GsonUtil;
import co.telnofen.bxsdkdemo.util.image.ImageUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import okhttp3.Call;

public class NewDetailActivity extends BaseActivity {
    ImageView btnBack;
    TextView tvTitle;
    TextView tvNewsTitle;
    TextView tvTime;
    ImageView ivHead;
    TextView tvHeadName;
    TextView tvHeadShanchang;
    TextView tvContent;
    ProgressBar progressBar;

    @Override
    protected int setStatusBarColor() {
        return 0;
    }

    @Override
    protected int layoutInit() {
        return R.layout.newdetailactivity;
    }

    @Override
    protected void viewInit() {
        // Lets the base class do its view setup before these views are bound.
        super.viewInit();
        btnBack = findViewById(R.id.btn_back);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("文章详情");
        tvNewsTitle = findViewById(R.id.tv_news_title);
        tvTime = findViewById(R.id.tv_time);
        ivHead = findViewById(R.id.iv_head);
        tvHeadName = findViewById(R.id.tv_head_name);
        tvHeadShanchang = findViewById(R.id.tv_head_shanchang);
        tvContent = findViewById(R.id.tv_content);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    protected void bindEvent() {

        progressBar.setVisibility(View.VISIBLE);

        HashMap<String, String> hashMap = new HashMap<>();
        // Without a fid extra the value is null and goes into the map as null.
        hashMap.put("fid", getIntent().getStringExtra("fid"));
        OkhttpUtil.okHttpPost("http://m.500.com/openplatform/getinfo.php", hashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(NewDetailActivity.this, "请求超时，请检查网络后再试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                final HomeDetail500Bean homeDetail500Bean = GsonUtil.fromJson(response, HomeDetail500Bean.class);
                // Both getDetail and getExpertinfo are read below, so any of these three nulls
                // stops with a toast and leaves the views empty.
                if (homeDetail500Bean == null || homeDetail500Bean.getDetail() == null || homeDetail500Bean.getExpertinfo() == null) {
                    Toast.makeText(getApplicationContext(), "暂无数据，请点击返回键，工程师正在开发中", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An expire time of "0" only shows the toast. Unlike the null case it does not
                // return, so the fields are still filled.
                if ("0".equals(homeDetail500Bean.getDetail().getExpiretime())) {
                    Toast.makeText(getApplicationContext(), "暂无数据，请点击返回键，工程师正在开发中", Toast.LENGTH_SHORT).show();
                }
                tvNewsTitle.setText(homeDetail500Bean.getDetail().getTitle());
                tvTime.setText(homeDetail500Bean.getDetail().getPublishtime());
                // fromHtml calls imgGetter once for each image tag and waits for every download,
                // so this line takes as long as all the images combined.
                final Spanned spanned = Html.fromHtml(homeDetail500Bean.getDetail().getFreecontent(), imgGetter, null);
                runOnUiThread(() -> tvContent.setText(spanned));
                tvHeadName.setText(homeDetail500Bean.getExpertinfo().getNickname());
                tvHeadShanchang.setText(homeDetail500Bean.getExpertinfo().getSkill_cn());
                // The expert's head image is loaded from its URL and shown cropped to a circle.
                ImageUtil.loadWithCircle(NewDetailActivity.this, homeDetail500Bean.getExpertinfo().getHeadimg(), ivHead);
            }
        });
    }

    /**
     * 从网络加载正文中的图片
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url;
            try {
                url = new URL(source);
                L.e(url.getPath());
                try (InputStream in = url.openStream()) {
                    drawable = Drawable.createFromStream(in, ""); // 获取网路图片
                }
            } catch (Exception e) {
                // A malformed URL or any network or read error yields null for that one image,
                // while the rest of the text still renders.
                return null;
            }
            // Bounds are set to the intrinsic size, so a 300 by 200 image is drawn at 300 by 200
            // with no fitting to the TextView width.
            drawable.setBounds(0, 0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            return drawable;
        }
    };

}
