package com.app.skmpclient.activity.menulist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b.b.k.l;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.skmpclient.R;

import d.e.a.b_2;

/**
 * About page with images from fixed URLs, a back button and a more/less toggle. Its click handlers
 * are attached in AboutUsActivity_ViewBinding.
 */
public class AboutUsActivity extends l {
    public Activity activity;
    /**
     * true means the "know more" section is collapsed. The toggle shows the section when this is
     * true and then sets it to false.
     */
    public Boolean expanded= true;

    @BindView(R.id.image_back)
    public ImageView image_back;
    @BindView(R.id.image_view_content_line)
    public ImageView image_view_content_line;
    @BindView(R.id.image_view_content_line_two)
    public ImageView image_view_content_line_two;
    @BindView(R.id.image_view_content_line_three)
    public ImageView image_view_content_line_three;
    @BindView(R.id.image_view_content_line_four)
    public ImageView image_view_content_line_four;
    @BindView(R.id.image_view_content_line_five)
    public ImageView image_view_content_line_five;
    @BindView(R.id.image_view_content_line_six)
    public ImageView image_view_content_line_six;
    @BindView(R.id.image_view_content_line_seven)
    public ImageView image_view_content_line_seven;
    @BindView(R.id.image_view_content_line_eight)
    public ImageView image_view_content_line_eight;
    @BindView(R.id.ff_icons_image_view)
    public ImageView ff_icons_image_view;
    @BindView(R.id.ii_icons_image_view)
    public ImageView ii_icons_image_view;

    @BindView(R.id.image_view_more)
    public ImageView image_view_more;

    @BindView(R.id.linear_know_more)
    public LinearLayout linear_know_more;
    /**
     * Nothing here catches ActivityNotFoundException, which startActivity throws when no app can
     * handle the VIEW intent.
     */
    public void openUrl(String str) {

        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(str);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(sb.toString()));
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Must run before the image loading below, which uses the bound fields.
        ButterKnife.bind(this);
        activity = this;
        b_2.a(this).a("https://www.store.example/images/about_one.png").a(image_view_content_line);
        b_2.a(activity).a("https://www.store.example/images/about_two.png").a(image_view_content_line_two);
        b_2.a(activity).a("https://www.store.example/images/about_two.png").a(image_view_content_line_three);
        b_2.a(activity).a("https://www.store.example/images/about_three.png").a(image_view_content_line_three);
        b_2.a(activity).a("https://www.store.example/images/about_four.png").a(image_view_content_line_four);
        b_2.a(activity).a("https://www.store.example/images/about_five.png").a(image_view_content_line_five);
        b_2.a(activity).a("https://www.store.example/images/about_six.png").a(image_view_content_line_six);
        b_2.a(activity).a("https://www.store.example/images/about_seven.png").a(image_view_content_line_seven);
        b_2.a(activity).a("https://www.store.example/images/about_eight.png").a(image_view_content_line_eight);
    }
}
