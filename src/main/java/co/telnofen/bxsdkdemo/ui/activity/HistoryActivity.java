/*
 * Shows six horizontal rows of random numbers, one RecyclerView per row, each filled by a
 * QiuAdapter. bindEvent looks up all six lists first and fills them second, so initView must run
 * before initData. The three draw helpers work the same way: they shuffle the values 0 to 19 and
 * keep the first few, so the numbers in a row are always distinct. The helpers differ only in how
 * many values they keep: 7, 8 or 3.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.QiuAdapter;
import co.telnofen.bxsdkdemo.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryActivity extends BaseActivity {
    private RecyclerView mRlv_ssq;
    private RecyclerView mRlv_dlt;
    private RecyclerView mRlv_fc3d;
    private RecyclerView mRlv_pl3;
    private RecyclerView mRlv_qxc;
    private RecyclerView mRlv_qlc;

    @Override
    protected int layoutInit() {
        return R.layout.activity_history;
    }

    @Override
    protected void bindEvent() {
        // The order matters, because initData reads every field that initView assigns and would
        // hit null fields if it ran first.
        initView();
        initData();
    }

    private void initData() {
        // Each row gets its own LinearLayoutManager because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time. The horizontal orientation lays the numbers
        // side by side.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlv_qxc.setLayoutManager(layoutManager);
        // This row shows seven numbers. The ssq and dlt rows use the same helper but get their own
        // separate shuffle, so the three rows differ.
        QiuAdapter qiuAdapter = new QiuAdapter(this, getRandomNumber());
        mRlv_qxc.setAdapter(qiuAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlv_qlc.setLayoutManager(layoutManager1);
        // The qlc row is the only one with eight numbers.
        QiuAdapter qiuAdapter1 = new QiuAdapter(this, getqlcNumber());
        mRlv_qlc.setAdapter(qiuAdapter1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlv_ssq.setLayoutManager(layoutManager2);
        QiuAdapter qiuAdapter2 = new QiuAdapter(this, getRandomNumber());
        mRlv_ssq.setAdapter(qiuAdapter2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlv_dlt.setLayoutManager(layoutManager3);
        QiuAdapter qiuAdapter3 = new QiuAdapter(this, getRandomNumber());
        mRlv_dlt.setAdapter(qiuAdapter3);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlv_fc3d.setLayoutManager(layoutManager4);
        // The fc3d and pl3 rows both show three numbers, each drawn independently.
        QiuAdapter qiuAdapter4 = new QiuAdapter(this, getfcNumber());
        mRlv_fc3d.setAdapter(qiuAdapter4);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(this);
        layoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlv_pl3.setLayoutManager(layoutManager5);
        QiuAdapter qiuAdapter5 = new QiuAdapter(this, getfcNumber());
        mRlv_pl3.setAdapter(qiuAdapter5);
    }

    /**
     * Returns 7 distinct values in the range 0 to 19, in random order.
     */
    private List<Integer> getRandomNumber() {
        List<Integer> numberList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            //保存0-19范围内的数字到list集合
            numberList.add(i);
        }
        //打乱的顺序
        Collections.shuffle(numberList);
        List<Integer> randomList = new ArrayList<>();
        for (Integer i : numberList) {
            // The loop still walks all 20 values, but only the first 7 pass the size check. For
            // example, a shuffled [12, 3, 19, 0, 7, 5, 14, 9, ...] yields [12, 3, 19, 0, 7, 5,
            // 14].
            if (randomList.size() < 7) {
                randomList.add(i);
            }
        }
        return randomList;
    }

    /**
     * Uses the same draw as getRandomNumber but keeps eight values.
     */
    private List<Integer> getqlcNumber() {
        List<Integer> numberList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            //保存0-19范围内的数字到list集合
            numberList.add(i);
        }
        //打乱的顺序
        Collections.shuffle(numberList);
        List<Integer> randomList = new ArrayList<>();
        for (Integer i : numberList) {
            if (randomList.size() < 8) {
                randomList.add(i);
            }
        }
        return randomList;
    }

    /**
     * Uses the same draw but keeps three values. For example, a shuffled [4, 17, 2, 11, ...]
     * yields [4, 17, 2].
     */
    private List<Integer> getfcNumber() {
        List<Integer> numberList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            //保存0-19范围内的数字到list集合
            numberList.add(i);
        }
        //打乱的顺序
        Collections.shuffle(numberList);
        List<Integer> randomList = new ArrayList<>();
        for (Integer i : numberList) {
            if (randomList.size() < 3) {
                randomList.add(i);
            }
        }
        return randomList;
    }

    /**
     * findViewById returns null when the layout lacks one of these ids, and that null would only
     * surface later as a NullPointerException in initData.
     */
    private void initView() {
        mRlv_ssq = findViewById(R.id.rlv_ssq);
        mRlv_dlt = findViewById(R.id.rlv_dlt);
        mRlv_fc3d = findViewById(R.id.rlv_fc3d);
        mRlv_pl3 = findViewById(R.id.rlv_pl3);
        mRlv_qxc = findViewById(R.id.rlv_qxc);
        mRlv_qlc = findViewById(R.id.rlv_qlc);
    }
}
