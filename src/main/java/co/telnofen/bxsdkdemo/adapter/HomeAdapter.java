/*
 * Feeds a list view with one row per DataListBean: game icon, display title, issue info, issue
 * number and three buttons. getView recycles rows through a ViewHolder kept in the view's tag.
 * Each button stores its row position under a tag keyed by its own id. The shared onClick uses the
 * clicked view's id to pick a column of Constants.arr and the stored position to pick its row. It
 * opens WebViewActivity with that URL, so Constants.arr needs at least as many rows as the list.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.DataListBean;
import co.telnofen.bxsdkdemo.ui.activity.WebViewActivity;
import co.telnofen.bxsdkdemo.util.Constants;
import co.telnofen.bxsdkdemo.util.image.ImageUtil;
import co.telnofen.bxsdkdemo.util.image.LotteryUtil;

import java.util.List;

public class HomeAdapter extends BaseAdapter implements View.OnClickListener {
    private List<DataListBean> list;
    private Context context;

    public HomeAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position in it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }
    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }
    /**
     * Caches the row's child views so findViewById only runs when a row is first inflated.
     */
    static class ViewHolder {
        ImageView iv_img;
        TextView tv_lottery_title;
        TextView tv_lottery_info;
        TextView tv_lottery_qs;
        Button bt_lrfx;
        Button bt_lhlz;
        Button bt_dwzs;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Falls back to the parent's context when none was given; onClick starts activities with
        // this field.
        if (context==null){
            context=viewGroup.getContext();
        }
        if (view == null) {
            // Inflated without a parent; the list view attaches the returned row itself.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_four_home, null);
            holder = new ViewHolder();
            holder.iv_img = view.findViewById(R.id.iv_img);
            holder.tv_lottery_title = view.findViewById(R.id.tv_lottery_title);
            holder.tv_lottery_info = view.findViewById(R.id.tv_lottery_info);
            holder.tv_lottery_qs = view.findViewById(R.id.tv_lottery_qs);
            holder.bt_lrfx = view.findViewById(R.id.bt_lrfx);
            holder.bt_lhlz = view.findViewById(R.id.bt_lhlz);
            holder.bt_dwzs = view.findViewById(R.id.bt_dwzs);
            view.setTag(holder);
        }
        int dailyTotal = list.get(i).getDailyTotal();

        // Read back from the tag for both new and recycled rows, so the branches below share one
        // path.
        holder = (ViewHolder) view.getTag();
        // The raw game code is only a placeholder; every branch below overwrites it.
        holder.tv_lottery_title.setText(list.get(i).getGameCode());
        final String GameCode = list.get(i).getGameCode();
        ImageUtil.load(context, LotteryUtil.getImageResourceByCode(GameCode), holder.iv_img);

        // Three names from LotteryUtil.getNameByCode are shown under different titles; any other
        // code shows its looked-up name unchanged.
        if (LotteryUtil.getNameByCode(GameCode).equals("北京PK10")){
            holder.tv_lottery_title.setText("排列三");

        }else if (LotteryUtil.getNameByCode(GameCode).equals("重庆时时彩")){
            holder.tv_lottery_title.setText("天津时时彩");

        }else if (LotteryUtil.getNameByCode(GameCode).equals("幸运六合彩")){
            holder.tv_lottery_title.setText("福彩11选5");
        }else {
            holder.tv_lottery_title.setText(LotteryUtil.getNameByCode(GameCode));
        }

        holder.tv_lottery_info.setText(LotteryUtil.getQI(GameCode, dailyTotal));
        holder.tv_lottery_qs.setText("第 " + list.get(i).getIssue() + " 期");
        // Position tags are rewritten on every bind, so a recycled row's buttons always carry the
        // row they now show.
        holder.bt_lrfx.setTag(R.id.bt_lrfx, i);
        holder.bt_lrfx.setOnClickListener(this);
        holder.bt_lhlz.setTag(R.id.bt_lhlz, i);
        holder.bt_lhlz.setOnClickListener(this);
        holder.bt_dwzs.setTag(R.id.bt_dwzs, i);
        holder.bt_dwzs.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // bt_lrfx reads column 0, bt_lhlz column 1 and bt_dwzs column 2; for example, bt_dwzs in
        // row 3 loads Constants.arr[3][2]. Each intent also carries activity_tag 1 and a title
        // under "qiuzhong".
        switch (view.getId()) {
            case R.id.bt_lhlz:
                int position = (Integer) view.getTag(R.id.bt_lhlz);
                Intent intents = new Intent(context, WebViewActivity.class);
                intents.putExtra("activity_tag", 1);
                intents.putExtra("url", Constants.arr[position][1]);
                intents.putExtra("qiuzhong", "龙虎路珠");
                context.startActivity(intents);
                break;
            case R.id.bt_dwzs:
                int position1 = (Integer) view.getTag(R.id.bt_dwzs);
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("activity_tag", 1);
                intent.putExtra("url", Constants.arr[position1][2]);
                intent.putExtra("qiuzhong", "定位走势");
                context.startActivity(intent);
                break;
            case R.id.bt_lrfx:
                int position2 = (Integer) view.getTag(R.id.bt_lrfx);
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtra("activity_tag", 1);
                intent1.putExtra("url", Constants.arr[position2][0]);
                intent1.putExtra("qiuzhong", "冷热分析");
                context.startActivity(intent1);
                break;
        }
    }
}
