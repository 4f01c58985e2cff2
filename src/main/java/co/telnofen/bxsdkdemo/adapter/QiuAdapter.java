/*
 * Shows a list of integers in a RecyclerView, one splash_item cell per number, with the number as
 * text. onBindViewHolder gives only the cell for the last number the blue_style background and
 * clears it on the rest. The list passed to the constructor is used directly. A null list counts
 * as empty.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;

import java.util.ArrayList;
import java.util.List;

public class QiuAdapter extends RecyclerView.Adapter {
    /**
     * The empty default is replaced by the constructor argument, which may be null; getItemCount
     * handles that case.
     */
    private List<Integer> mData = new ArrayList<>();
    private Context mContext;

    public QiuAdapter(Context context, List<Integer> data) {
        this.mContext = context;
        this.mData = data;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.splash_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // Only the final position gets the blue background, the others none. For a list of 7
        // numbers, that is position 6.
        if (position == mData.size()-1){
            viewHolder.mTv_qiu.setBackgroundResource(R.drawable.blue_style);
        } else {
            // The background must be cleared explicitly, because a recycled holder may last have
            // shown the final, blue cell.
            viewHolder.mTv_qiu.setBackgroundResource(0);
        }
        viewHolder.mTv_qiu.setText(String.valueOf(mData.get(position)));
    }

    @Override
    public int getItemCount() {
        return mData==null?0:mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView mIv_qiu;
        private final TextView mTv_qiu;

        public ViewHolder(View itemView) {
            super(itemView);
            mIv_qiu = itemView.findViewById(R.id.iv_qiu);
            mTv_qiu = itemView.findViewById(R.id.tv_qiu);
        }
    }
}
