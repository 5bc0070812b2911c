/*
 * Row with a name, a RatingBar, a numeric score and an optional wording hint, built from a map
 * passed to the constructor. initViews reads the name and the starting score from the map,
 * inflates one of two layouts chosen by flag, and adds it as the only child. Rating changes update
 * the score text with an animation, refresh the hint and are passed to the Presenter if one is
 * set. Outside code reads or sets the rating through getScore, updateScore and getRb.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.binding.Presenter;

import java.util.Iterator;
import java.util.Map;

public class HouseCommentScoreView extends LinearLayout {

    private TextView                     k_score;
    private Presenter                    presenter;
    private RatingBar                    rb;
    /**
     * Raw map whose entries are cast to String keys and String values; each value must parse as a
     * float.
     */
    private Map                          criticalMap;
    private Context                      context;
    /**
     * Loaded once and restarted on the score text for every rating change.
     */
    private Animation                    animation;
    private float                        stepsize;
    private TextView                     tv_scrore_hint;

    private int                          type = 0;                                // 根据类型显示评语，1 显示评语

    private int                          flag = 0;                                // 1 使用 house_comment_score_item1 布局

    public HouseCommentScoreView(Context context) {
        // With no map, initViews returns at once: nothing is inflated and rb stays null, so the
        // rating methods need one of the map constructors.
        super(context);
        initViews();
    }

    public HouseCommentScoreView(Context context, Map criticalMap) {
        super(context);

        this.criticalMap = criticalMap;
        this.context = context;

        animation = AnimationUtils.loadAnimation(context, R.anim.good_scale);

        initViews();
    }

    public HouseCommentScoreView(Context context, Map criticalMap, float stepsize) {
        super(context);
        this.stepsize = stepsize;
        this.criticalMap = criticalMap;
        this.context = context;

        animation = AnimationUtils.loadAnimation(context, R.anim.good_scale);

        initViews();
    }

    public HouseCommentScoreView(Context context, Map criticalMap, float stepsize, int type, int flag) {
        super(context);
        this.stepsize = stepsize;
        this.criticalMap = criticalMap;
        this.context = context;

        animation = AnimationUtils.loadAnimation(context, R.anim.good_scale);
        this.type = type;
        this.flag = flag;
        initViews();

    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    public void updateScore(float score) {
        rb.setRating(score);
    }

    public String getScore() {
        return rb.getRating() + "";
    }

    public RatingBar getRb() {
        return rb;
    }

    //初始化控件
    private void initViews() {

        if (criticalMap == null) {
            return;
        }

        // With an empty map the loop does nothing, leaving an empty name and a score of 0, which
        // hides the score text below.
        int size = criticalMap.size();
        Iterator it = criticalMap.entrySet().iterator();

        // 取最后一个条目的名称和分数
        float score = 0;
        String name = "";
        View view;
        for (int i = 0; i < size; i++) {

            Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
            name = entry.getKey();
            // Float.valueOf throws NumberFormatException for a value that is not a number, such as
            // "abc".
            score = Float.valueOf(entry.getValue());
        }

        if (1 == flag) {
            view = View.inflate(context, R.layout.house_comment_score_item1, null);

        } else {
            view = View.inflate(context, R.layout.house_comment_score_item, null);
        }

        tv_scrore_hint = view.findViewById(R.id.tv_scrore_hint);
        TextView titleTextView = (TextView) view.findViewById(R.id.name);
        titleTextView.setText(name);

        rb = (RatingBar) view.findViewById(R.id.room_ratingbar);

        rb.setStepSize(stepsize);
        rb.setRating(score);

        k_score = (TextView) view.findViewById(R.id.score);
        k_score.setText(score + "");

        // Registered after the initial setRating, so building the view does not notify the
        // presenter. Later updateScore calls do notify it when the rating changes, with fromUser
        // false.
        rb.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating <= 0) {
                k_score.setVisibility(View.GONE);
            } else {
                k_score.setVisibility(View.VISIBLE);
            }

            k_score.setText(rating + "");
            k_score.startAnimation(animation);

            setScoreHint(rating);
            if (presenter != null) {
                presenter.clickVillageCommentPublishRatingBar(ratingBar, rating);
            }
        });
        // Applies the listener's visibility and hint logic to the starting score, since the
        // listener was not attached when that score was set.
        if (score <= 0) {
            k_score.setVisibility(View.GONE);
        } else {
            k_score.setVisibility(View.VISIBLE);
        }
        setScoreHint(score);
        this.addView(view);
    }

    /**
     * 设置评语关键字
     *
     * @param ratings 当前分数
     */
    private void setScoreHint(float ratings) {
        if (type == 1) {

            // Only exact whole ratings from 1 to 5 get a word; with a step of 0.5, a rating of 3.5
            // falls through to the blank hint.
            if (ratings == 1.0) {
                tv_scrore_hint.setText("太差劲");
            } else if (ratings == 2.0) {
                tv_scrore_hint.setText("一般般");
            } else if (ratings == 3.0) {
                tv_scrore_hint.setText("能接受");
            } else if (ratings == 4.0) {
                tv_scrore_hint.setText("还不错");
            } else if (ratings == 5.0) {
                tv_scrore_hint.setText("非常棒");
            } else {
                tv_scrore_hint.setText(" ");
            }
        } else {
            tv_scrore_hint.setText(" ");
        }

    }

    /**
     * Makes the bar display-only, so users can no longer change the rating.
     */
    public void setIndicate() {
        rb.setIsIndicator(true);
    }

}
