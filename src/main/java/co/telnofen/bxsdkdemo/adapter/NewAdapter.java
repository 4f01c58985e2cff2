package co.telnofen.bxsdkdemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.model.Home500Bean;

import java.util.List;

/**
 * The titles of the news articles; a null list shows nothing.
 */
public class NewAdapter extends BaseAdapter {
    private final Context context;
    private final List<Home500Bean.DataBean.InformationBean> list;

    /**
     * Keeps the caller's list, not a copy, so changes to it show after notifyDataSetChanged().
     */
    public NewAdapter(Context context, List<Home500Bean.DataBean.InformationBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not stay stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is used as it is; only its text is set again below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(list.get(i).getTitle());
        return view;
    }
}
