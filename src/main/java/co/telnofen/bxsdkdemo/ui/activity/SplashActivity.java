/*
 * Home screen that shows a horizontal strip of seven random numbers above six buttons. Each button
 * opens its own activity: analyze, selection, forecast, trend, history and info. bindEvent finds
 * the views, attaches the shared listener, then builds the strip. getRandomNumber supplies
 * QiuAdapter with seven distinct values.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.adapter.QiuAdapter;
import co.telnofen.bxsdkdemo.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SplashActivity extends BaseFragmentActivity {
    private RecyclerView mRecyclerView;
    private RelativeLayout mRelativeLayout;
    private Button mBtn_selection;
    private Button mBtn_analyze;
    private Button mBtn_forecast;
    private Button mBtn_trend;
    private Button mBtn_history;
    private Button mBtn_info;

    @Override
    protected int layoutInit() {
        return R.layout.activity_splash;
    }

    @Override
    protected int setStatusBarColor() {
        return 0;
    }

    @Override
    protected void bindEvent() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mRelativeLayout = findViewById(R.id.rl_lottery);
        mRecyclerView = findViewById(R.id.recyclerview);
        mBtn_analyze = findViewById(R.id.btn_analyze);
        mBtn_selection = findViewById(R.id.btn_selection);
        mBtn_forecast = findViewById(R.id.btn_forecast);
        mBtn_trend = findViewById(R.id.btn_trend);
        mBtn_history = findViewById(R.id.btn_history);
        mBtn_info = findViewById(R.id.btn_info);

    }
    private void initListener() {
        mBtn_analyze.setOnClickListener(onClickListener);
        mBtn_selection.setOnClickListener(onClickListener);
        mBtn_forecast.setOnClickListener(onClickListener);
        mBtn_trend.setOnClickListener(onClickListener);
        mBtn_history.setOnClickListener(onClickListener);
        mBtn_info.setOnClickListener(onClickListener);

    }
    /**
     * One listener serves all six buttons; each case builds a new Intent into the shared field and
     * starts it. This activity never finishes here, so it stays underneath and Back returns to it.
     */
    View.OnClickListener onClickListener =new View.OnClickListener() {
        Intent intent;
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_analyze:
                    intent=new Intent(SplashActivity.this,AnalyzeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_selection:
                    intent=new Intent(SplashActivity.this,SelectionActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_forecast:
                    intent=new Intent(SplashActivity.this,ForecastActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_trend:
                    intent=new Intent(SplashActivity.this,TrendActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_history:
                    intent=new Intent(SplashActivity.this,HistoryActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_info:
                    intent=new Intent(SplashActivity.this,InfoActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };


    private void initData() {
        // Horizontal orientation lays the items out side by side in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置RedcylerView的布局管理器
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //生成随机数据
        QiuAdapter qiuAdapter = new QiuAdapter(this, getRandomNumber());
        mRecyclerView.setAdapter(qiuAdapter);
    }

    /**
     * 生成不重复的随机数
     */
    private List<Integer> getRandomNumber() {
        // Fills 0 through 19, shuffles, and keeps the first seven, so the result always holds
        // seven distinct values from 0 to 19 in random order. For example, a shuffle starting 12,
        // 3, 18, 0, 7, 5, 9 returns exactly those seven.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add(i);
        }

        Collections.shuffle(list);

        List<Integer> randomData = new ArrayList<>();
        // The loop stops as soon as seven items are collected, so it just takes the first seven of
        // the shuffled list.
        for (Integer item : list) {
            if (randomData.size() < 7) {
                randomData.add(item);
            } else {
                break;
            }
        }

        return randomData;
    }


}
