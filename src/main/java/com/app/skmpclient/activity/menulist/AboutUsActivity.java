package com.app.skmpclient.activity.menulist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.skmpclient.R;

import com.bumptech.glide.Glide;

/**
 * About page with images from fixed URLs, a back button and a more/less toggle. Its click handlers
 * are attached in AboutUsActivity_ViewBinding.
 */
public class AboutUsActivity extends AppCompatActivity {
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
        Glide.with(this).load("https://www.store.example/images/about_one.png").into(image_view_content_line);
        Glide.with(activity).load("https://www.store.example/images/about_two.png").into(image_view_content_line_two);
        Glide.with(activity).load("https://www.store.example/images/about_two.png").into(image_view_content_line_three);
        Glide.with(activity).load("https://www.store.example/images/about_three.png").into(image_view_content_line_three);
        Glide.with(activity).load("https://www.store.example/images/about_four.png").into(image_view_content_line_four);
        Glide.with(activity).load("https://www.store.example/images/about_five.png").into(image_view_content_line_five);
        Glide.with(activity).load("https://www.store.example/images/about_six.png").into(image_view_content_line_six);
        Glide.with(activity).load("https://www.store.example/images/about_seven.png").into(image_view_content_line_seven);
        Glide.with(activity).load("https://www.store.example/images/about_eight.png").into(image_view_content_line_eight);
    }
}
