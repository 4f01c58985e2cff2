/*
 * Binds each SelectionBean to a red-ball cell whose background shows its state: white_style while
 * item.color is true, red_style once it is false. A click flips item.color, moves redCount up or
 * down by one, reads the current blueCount from the linked BuleAdapter, passes both counts to
 * MathC.number and writes the result into the select label. join must run before the first click,
 * because the click handler uses select and blue; BuleAdapter works the same way in the other
 * direction.
 */
package co.telnofen.bxsdkdemo.adapter;

import android.view.View;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.model.SelectionBean;
import co.telnofen.bxsdkdemo.widget.MathC;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class RedAdapter extends BaseQuickAdapter<SelectionBean,BaseViewHolder> {
    /**
     * Package-private so BuleAdapter can read the current red count when one of its own cells is
     * clicked.
     */
    int redCount = 0;
    /**
     * Local copy of the blue board's count, refreshed from blue.blueCount on every click.
     */
    private int blueCount = 0;

    public RedAdapter(ArrayList<SelectionBean> data) {
        super(R.layout.selection_adapter_item, data);
    }
    /**
     * Overwritten on every bind, so it only points at the most recently bound cell; the click
     * handler uses its own view argument instead.
     */
    private TextView mTv_adapter;
    private TextView select;
    private BuleAdapter blue;

    /**
     * Hands in the label of the bets, the blue board, and how many red balls are picked.
     */
    public void join(TextView select, BuleAdapter blue, int redCount) {
        this.select = select;
        this.blue = blue;
        this.redCount = redCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SelectionBean item) {
        mTv_adapter = holder.getView(R.id.tv_adapter_item);
        holder.setText(R.id.tv_adapter_item,item.text);
        if (item.color){
            mTv_adapter.setBackgroundResource(R.drawable.white_style);
        }else {
            mTv_adapter.setBackgroundResource(R.drawable.red_style);
        }
        holder.setOnClickListener(R.id.tv_adapter_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the clicked item's TextView
                if (item.color) {
                    v.setBackgroundResource(R.drawable.red_style);
                    item.color = false;
                    // redCount holds the number of red items selected and rises or falls by one on
                    // each toggle.
                    redCount++;
                } else {
                    v.setBackgroundResource(R.drawable.white_style);
                    item.color = true;
                    redCount--;
                }
                // Reads the blue count at click time, so blue picks made since the last red click
                // are counted.
                blueCount = blue.blueCount;
                int number = MathC.number(redCount,blueCount);
                // A zero result leaves the label showing its previous text.
                if (number == 0){
                    return;
                }
                select.setText("已经选好"+number+"注");
            }
        });
    }
}
