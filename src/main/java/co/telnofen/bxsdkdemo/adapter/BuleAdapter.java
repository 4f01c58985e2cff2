/*
 * Binds each SelectionBean to a blue-ball cell whose background shows its state: white_style while
 * item.color is true, blue_style once it is false. A click flips item.color, moves blueCount up or
 * down by one, reads the current redCount from the linked RedAdapter, passes both counts to
 * MathC.number and writes the result into the select label. join must run before the first click,
 * because the click handler uses select and red.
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

public class BuleAdapter extends BaseQuickAdapter<SelectionBean,BaseViewHolder> {
    /**
     * Local copy of the red board's count, refreshed from red.redCount on every click rather than
     * kept in sync.
     */
    private int redCount = 0;
    /**
     * Package-private so RedAdapter can read the current blue count when one of its own cells is
     * clicked.
     */
    int blueCount = 0;

    public BuleAdapter(ArrayList<SelectionBean> data) {
        super(R.layout.bule_item, data);
    }
    /**
     * Overwritten on every bind, so it only points at the most recently bound cell; the click
     * handler uses its own view argument instead.
     */
    private TextView mTv_bule_item;
    private TextView select;
    private RedAdapter red;

    /**
     * Hands in the label of the bets, the red board, and how many blue balls are picked.
     */
    public void join(TextView select, RedAdapter red, int blueCount) {
        this.select = select;
        this.red = red;
        this.blueCount = blueCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SelectionBean item) {
        mTv_bule_item = holder.getView(R.id.tv_bule_item);
        holder.setText(R.id.tv_bule_item,item.text);
        if (item.color){
            mTv_bule_item.setBackgroundResource(R.drawable.white_style);
        }else {
            mTv_bule_item.setBackgroundResource(R.drawable.blue_style);
        }
        holder.setOnClickListener(R.id.tv_bule_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the clicked item's TextView
                if (item.color) {
                    v.setBackgroundResource(R.drawable.blue_style);
                    item.color = false;
                    // blueCount holds the number of blue items selected and rises or falls by one on
                    // each toggle.
                    blueCount++;
                } else {
                    v.setBackgroundResource(R.drawable.white_style);
                    item.color = true;
                    blueCount--;
                }
                // Reads the red count at click time, so red picks made since the last blue click
                // are counted.
                redCount = red.redCount;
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
