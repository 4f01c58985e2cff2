/*
 * Shows a paged list of information items fetched by form POST, with pull-down to reload and
 * pull-up to append the next page. viewInit configures the pull-to-refresh list and its labels,
 * bindEvent starts the first load, and both pull gestures go through postHomeData with the shared
 * page counter. postHomeData parses the JSON reply into Home500Bean and either replaces the list
 * and adapter or appends to the shown list. A tap opens NewDetailActivity with the item's id.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.NewAdapter;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.model.Home500Bean;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.NewDetailActivity;
import co.telnofen.bxsdkdemo.util.GsonUtil;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    PullToRefreshListView lv_new;
    NewAdapter newAdapter;
    MainActivity mActivity;
    Home500Bean home500Bean;
    ProgressBar progressBar;
    /**
     * Page number sent as the pn field; it starts at 2, so the first load from bindEvent asks for
     * page 2, while a pull-down resets it to 1 and each pull-up adds one.
     */
    int page = 2;
    /**
     * Rows currently shown; replaced on a fresh load, grown in place on a load-more, and set to
     * null when a reply has no information list.
     */
    private List<Home500Bean.DataBean.InformationBean> list;

    @Override
    protected void bindEvent() {
        mActivity = (MainActivity) getActivity();
        postHomeData(false);
    }

    @Override
    protected void viewInit() {
        lv_new = rootView.findViewById(R.id.lv_new);
        progressBar = rootView.findViewById(R.id.progressBar);
        // BOTH enables the header (pull down to reload) and the footer (pull up to load more),
        // which fire the two callbacks below.
        lv_new.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = lv_new.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("正在下拉刷新...");
        startLabels.setRefreshingLabel("正在玩命加载中...");
        startLabels.setReleaseLabel("放开以刷新");
        ILoadingLayout endLabels = lv_new.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在上拉刷新...");
        endLabels.setRefreshingLabel("正在玩命加载中...");
        endLabels.setReleaseLabel("放开以刷新");
        lv_new.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                postHomeData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; onFailure undoes it for load-more
                // calls, so a failed pull-up can be retried for the same page.
                page++;
                postHomeData(true);
            }
        });
        lv_new.setOnItemClickListener(this);
    }

    @Override
    protected int layoutInit() {
        return R.layout.newfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts the pull-to-refresh header, hence the offset
        String fid = list.get(position - 1).getId();
        if (!TextUtils.isEmpty(fid)) {
            Intent intent = new Intent(getContext(), NewDetailActivity.class);
            intent.putExtra("fid", fid);
            startActivity(intent);
        } else {
            Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_LONG).show();
        }
    }

    private void postHomeData (final Boolean loadMore){
        // The spinner is shown for each request and hidden in both callbacks.
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<String, String>();

        map.put("pn", "" + page);
        OkhttpUtil.okHttpPost("https://ews.500.com/esinfo/headline/get_hot_information", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "请求出错，请检查网络后再试", Toast.LENGTH_LONG).show();
                // Example: page 3, pull up makes it 4, the request fails, and page returns to 3.
                if (loadMore) {
                    page--;
                }
                // Ends the pull animation on failure too; otherwise the list would stay in its
                // refreshing state.
                lv_new.onRefreshComplete();
            }

            @Override
            public void onResponse(String response) {

                home500Bean = GsonUtil.fromJson(response,Home500Bean.class);
                List<Home500Bean.DataBean.InformationBean> information = home500Bean == null || home500Bean.getData() == null
                        ? null : home500Bean.getData().getInformation();
                // A fresh load always adopts the new page; a load-more does so only when nothing
                // has been loaded yet.
                if (!loadMore || list == null) {
                    list = information;
                }
                progressBar.setVisibility(View.GONE);
                // An empty reply clears the rows and installs an adapter with no data.
                if (information == null){
                    Toast.makeText(getActivity(), "请求出错，请检查网络后再试", Toast.LENGTH_LONG).show();
                    list = null;
                    newAdapter = new NewAdapter(mActivity, null);
                    lv_new.setAdapter(newAdapter);
                    lv_new.onRefreshComplete();
                }else {
                    if (loadMore && list != information) {
                        list.addAll(information);
                        newAdapter.notifyDataSetChanged();

                    } else {
                        // A new list gets a new adapter; an appended page stays in the shown one.
                        newAdapter = new NewAdapter(mActivity, list);
                        lv_new.setAdapter(newAdapter);
                    }
                    // Runs for both branches.
                    newAdapter.notifyDataSetChanged();

                    lv_new.onRefreshComplete();

                }

            }
        });
    }
}
