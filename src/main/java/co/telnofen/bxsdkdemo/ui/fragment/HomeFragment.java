package co.telnofen.bxsdkdemo.ui.fragment;

import android.widget.ListView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.HomeAdapter;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.model.DataListBean;
import co.telnofen.bxsdkdemo.util.GsonUtil;

import java.util.Arrays;
import java.util.Scanner;

/**
 * The 首页 tab: the lotteries of res/raw/home_list.json, each with its chart buttons.
 */
public class HomeFragment extends BaseFragment {
    ListView lv_home;

    @Override
    protected int layoutInit() {
        return R.layout.homefragment;
    }

    @Override
    protected void viewInit() {
        lv_home = rootView.findViewById(R.id.lv_home);
    }

    @Override
    protected void bindEvent() {
        Scanner scanner = new Scanner(getResources().openRawResource(R.raw.home_list), "UTF-8");
        // "\A" matches only at the start, so next() returns the whole file as one token.
        String json = scanner.useDelimiter("\\A").next();
        scanner.close();
        // The file's order must match the rows of Constants.arr.
        DataListBean[] list = GsonUtil.fromJson(json, DataListBean[].class);
        lv_home.setAdapter(new HomeAdapter(getActivity(), Arrays.asList(list)));
    }
}
