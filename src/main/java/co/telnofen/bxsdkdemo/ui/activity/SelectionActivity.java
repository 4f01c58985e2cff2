/*
 * Shows a number picker with a grid of 36 red numbers and 16 blue numbers, each a SelectionBean
 * whose text is the number and whose color flag the adapters read. bindEvent runs in a fixed
 * order: find views, give each grid seven columns, add listeners, then build data. initData fills
 * both lists, attaches RedAdapter and BuleAdapter, and joins each adapter to the summary TextView
 * and to the other adapter. The random button clears the color flag on the numbers RandomUtils
 * draws, rejoins the adapters with counts 6 and 1, and prints the count from MathC.number.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.BuleAdapter;
import co.telnofen.bxsdkdemo.adapter.RedAdapter;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.model.SelectionBean;
import co.telnofen.bxsdkdemo.widget.MathC;
import co.telnofen.bxsdkdemo.widget.RandomUtils;

import java.util.ArrayList;

public class SelectionActivity extends BaseActivity {
    private RecyclerView mRlv_red;
    private RecyclerView mRlv_blue;
    private Button mBtn_random_selection;
    private TextView mTv_selection;
    private Button mBtn_cofirm;
    private BuleAdapter mBuleAdapter;
    private RedAdapter mRedAdapter;
    private SelectionBean mSelectionBean;
    /**
     * These are the same list objects handed to the adapters, and the random pick changes their
     * beans in place.
     */
    private ArrayList<SelectionBean> redList = new ArrayList<>();
    private ArrayList<SelectionBean> buleList = new ArrayList<>();
    private ArrayList<String> mRedDataList;
    private ArrayList<String> mBuleDataList;
    /**
     * Both counts are passed to join; they stay 0 until the first random pick sets them to 6 and
     * 1.
     */
    private int redCount=0;//红
    private int blueCount=0;//蓝

    @Override
    protected int layoutInit() {
        return R.layout.activity_selection;
    }

    @Override
    protected void bindEvent() {
        initView();
        // Each grid gets its own layout manager because one RecyclerView layout manager cannot be
        // attached to two views at once.
        StaggeredGridLayoutManager stagGridLayoutManage = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager stagGridLayoutManage2 = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        mRlv_red.setLayoutManager(stagGridLayoutManage);
        mRlv_blue.setLayoutManager(stagGridLayoutManage2);
        // initData must come after initView and the layout managers, because it sets adapters on
        // the RecyclerViews found there.
        initListener();
        initData();
    }

    /**
     * 初始化
     */
    private void initView() {
        mRlv_red = findViewById(R.id.recyclerview_red);
        mRlv_blue = findViewById(R.id.recyclerview_blue);
        mBtn_random_selection = findViewById(R.id.btn_random_selection);
        mTv_selection = findViewById(R.id.selection);
        mBtn_cofirm = findViewById(R.id.btn_cofirm);
    }


    /**
     * 监听
     */
    private void initListener() {

        //随机选号
        mBtn_random_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedDataList = RandomUtils.creatRandom();
                mBuleDataList = RandomUtils.creatRandom2();
                // Every red bean is first reset to true, so picks from an earlier press are
                // cleared. It is then set to false if its text equals any drawn string, so a drawn
                // "7" clears the flag on the bean "7". Matching is plain string equality with "1"
                // to "36", so a drawn "07" would match nothing.
                for (int i = 0; i < redList.size(); i++) {
                    SelectionBean mSelectionBean = redList.get(i);
                    mSelectionBean.color = true;
                    for (int j = 0; j < mRedDataList.size(); j++) {
                        if (mSelectionBean.text.equals(mRedDataList.get(j))) {
                            mSelectionBean.color = false;
                        }
                    }
                }
                // Same marking for the blue beans, whose texts run from "1" to "16".
                for (int i = 0; i < buleList.size(); i++) {
                    SelectionBean mSelectionBean = buleList.get(i);
                    mSelectionBean.color = true;
                    for (int j = 0; j < mBuleDataList.size(); j++) {
                        if (mSelectionBean.text.equals(mBuleDataList.get(j))) {
                            mSelectionBean.color = false;
                        }
                    }
                }
                mRedAdapter.setNewData(redList);
                mBuleAdapter.setNewData(buleList);
                // The counts are fixed at 6 red and 1 blue after a random pick, whatever the drawn
                // lists hold.
                redCount=6;
                blueCount=1;
                mRedAdapter.join(mTv_selection, mBuleAdapter, redCount);
                mBuleAdapter.join(mTv_selection, mRedAdapter, blueCount);
                int number = MathC.number(redCount, blueCount);
                mTv_selection.setText("已经选好"+number+"注");
            }
        });

        mBtn_cofirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedDataList == null || mRedDataList.size() == 0 && mBuleDataList == null || mBuleDataList.size() == 0) {
                    Toast.makeText(SelectionActivity.this, "请选号码", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(SelectionActivity.this, "选注成功", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


    /**
     * 数据
     */

    private void initData() {
        // The i + 1 makes the texts 1-based, "1" to "36", and every bean starts with its flag set
        // to true.
        for (int i = 0; i < 36; i++) {
            mSelectionBean = new SelectionBean();
            mSelectionBean.text = "" + (i + 1);
            mSelectionBean.color = true;
            redList.add(mSelectionBean);
        }
        for (int i = 0; i < 16; i++) {
            mSelectionBean = new SelectionBean();
            mSelectionBean.text = "" + (i + 1);
            mSelectionBean.color = true;
            buleList.add(mSelectionBean);
        }
        mRedAdapter = new RedAdapter(redList);
        mRlv_red.setAdapter(mRedAdapter);
        mBuleAdapter = new BuleAdapter(buleList);
        mRlv_blue.setAdapter(mBuleAdapter);
        // At start-up the adapters are joined with counts of 0, since no pick has been made yet.
        mRedAdapter.join(mTv_selection, mBuleAdapter, redCount);
        mBuleAdapter.join(mTv_selection, mRedAdapter, blueCount);

    }







}
