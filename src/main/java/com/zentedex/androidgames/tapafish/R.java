package com.zentedex.androidgames.tapafish;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int level=0x7f0a0000;
    }
    public static final class attr {
        public static final int extra_fields=0x7f010001;
        public static final int show_pictures=0x7f010000;
        public static final int show_title_bar=0x7f010002;
        public static final int title_text=0x7f010003;
        public static final int done_button_text=0x7f010004;
        public static final int title_bar_background=0x7f010005;
        public static final int done_button_background=0x7f010006;
        public static final int multi_select=0x7f010007;
        public static final int radius_in_meters=0x7f010008;
        public static final int results_limit=0x7f010009;
        public static final int search_text=0x7f01000a;
        public static final int show_search_box=0x7f01000b;
        public static final int confirm_logout=0x7f01000c;
        public static final int fetch_user_info=0x7f01000d;
        public static final int login_text=0x7f01000e;
        public static final int logout_text=0x7f01000f;
        public static final int preset_size=0x7f010010;
        public static final int is_cropped=0x7f010011;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f090000;
        public static final int ga_reportUncaughtExceptions=0x7f090001;
        public static final int ga_debug=0x7f090002;
    }
    public static final class color {
        public static final int com_facebook_blue=0x7f060000;
        public static final int com_facebook_loginfragment_connected_text_color=0x7f060001;
        public static final int com_facebook_loginfragment_connected_shadow_color=0x7f060002;
        public static final int com_facebook_loginfragment_not_connected_text_color=0x7f060003;
        public static final int com_facebook_loginview_text_color=0x7f060004;
    }
    public static final class dimen {
        public static final int com_facebook_loginfragment_profile_picture_width=0x7f070000;
        public static final int com_facebook_loginfragment_profile_picture_height=0x7f070001;
        public static final int com_facebook_loginview_padding_left=0x7f070002;
        public static final int com_facebook_loginview_padding_right=0x7f070003;
        public static final int com_facebook_loginview_padding_top=0x7f070004;
        public static final int com_facebook_loginview_padding_bottom=0x7f070005;
        public static final int com_facebook_loginview_width=0x7f070006;
        public static final int com_facebook_loginview_height=0x7f070007;
        public static final int com_facebook_loginview_text_size=0x7f070008;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f07000b;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f07000a;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f070009;
        public static final int padding_small=0x7f07000c;
        public static final int padding_medium=0x7f07000d;
        public static final int padding_large=0x7f07000e;
    }
    public static final class drawable {
        public static final int alertbox=0x7f020000;
        public static final int button_no_thanks=0x7f020001;
        public static final int button_rate=0x7f020002;
        public static final int button_remind_me=0x7f020003;
        public static final int com_facebook_button_check=0x7f020004;
        public static final int com_facebook_button_check_off=0x7f020005;
        public static final int com_facebook_button_check_on=0x7f020006;
        public static final int com_facebook_button_grey_focused=0x7f020007;
        public static final int com_facebook_button_grey_normal=0x7f020008;
        public static final int com_facebook_button_grey_pressed=0x7f020009;
        public static final int com_facebook_close=0x7f02000a;
        public static final int com_facebook_icon=0x7f02000b;
        public static final int com_facebook_list_divider=0x7f02000c;
        public static final int com_facebook_list_section_header_background=0x7f02000d;
        public static final int com_facebook_loginbutton_blue=0x7f02000e;
        public static final int com_facebook_loginbutton_blue_focused=0x7f02000f;
        public static final int com_facebook_loginbutton_blue_normal=0x7f020010;
        public static final int com_facebook_loginbutton_blue_pressed=0x7f020011;
        public static final int com_facebook_loginbutton_silver=0x7f020012;
        public static final int com_facebook_loginfragment_background_gradient=0x7f020013;
        public static final int com_facebook_logo=0x7f020014;
        public static final int com_facebook_picker_item_background=0x7f020015;
        public static final int com_facebook_picker_list_focused=0x7f020016;
        public static final int com_facebook_picker_list_longpressed=0x7f020017;
        public static final int com_facebook_picker_list_pressed=0x7f020018;
        public static final int com_facebook_picker_list_selector=0x7f020019;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f02001a;
        public static final int com_facebook_picker_list_selector_disabled=0x7f02001b;
        public static final int com_facebook_picker_top_button=0x7f02001c;
        public static final int com_facebook_place_default_icon=0x7f02001d;
        public static final int com_facebook_profile_default_icon=0x7f02001e;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f02001f;
        public static final int com_facebook_profile_picture_blank_square=0x7f020020;
        public static final int com_facebook_top_background=0x7f020021;
        public static final int com_facebook_top_button=0x7f020022;
        public static final int ic_action_search=0x7f020023;
        public static final int ic_launcher=0x7f020024;
        public static final int loader=0x7f020025;
    }
    public static final class id {
        public static final int small=0x7f040000;
        public static final int normal=0x7f040001;
        public static final int large=0x7f040002;
        public static final int com_facebook_picker_activity_circle=0x7f040004;
        public static final int com_facebook_picker_list_view=0x7f040003;
        public static final int com_facebook_loginfragment_logo_image=0x7f040005;
        public static final int com_facebook_loginfragment_profile_name=0x7f040006;
        public static final int com_facebook_loginfragment_login_button=0x7f040007;
        public static final int com_facebook_picker_row_activity_circle=0x7f040008;
        public static final int com_facebook_picker_checkbox=0x7f040009;
        public static final int com_facebook_picker_image=0x7f04000a;
        public static final int com_facebook_picker_profile_pic_stub=0x7f04000b;
        public static final int com_facebook_picker_title=0x7f04000c;
        public static final int com_facebook_picker_checkbox_stub=0x7f04000d;
        public static final int com_facebook_picker_list_section_header=0x7f04000e;
        public static final int com_facebook_picker_top_bar=0x7f04000f;
        public static final int com_facebook_picker_done_button=0x7f040010;
        public static final int com_facebook_picker_divider=0x7f040011;
        public static final int com_facebook_picker_title_bar_stub=0x7f040012;
        public static final int com_facebook_picker_title_bar=0x7f040013;
        public static final int com_facebook_placepickerfragment_search_box_stub=0x7f040014;
        public static final int search_box=0x7f040015;
        public static final int picker_subtitle=0x7f040016;
        public static final int gl=0x7f040017;
        public static final int loader=0x7f040018;
    }
    public static final class layout {
        public static final int com_facebook_friendpickerfragment=0x7f030000;
        public static final int com_facebook_loginfragment=0x7f030001;
        public static final int com_facebook_picker_activity_circle_row=0x7f030002;
        public static final int com_facebook_picker_checkbox=0x7f030003;
        public static final int com_facebook_picker_image=0x7f030004;
        public static final int com_facebook_picker_list_row=0x7f030005;
        public static final int com_facebook_picker_list_section_header=0x7f030006;
        public static final int com_facebook_picker_search_box=0x7f030007;
        public static final int com_facebook_picker_title_bar=0x7f030008;
        public static final int com_facebook_picker_title_bar_stub=0x7f030009;
        public static final int com_facebook_placepickerfragment=0x7f03000a;
        public static final int com_facebook_placepickerfragment_list_row=0x7f03000b;
        public static final int game_loader=0x7f03000c;
    }
    public static final class string {
        public static final int app_name=0x7f050013;
        public static final int menu_settings=0x7f050014;
        public static final int title_activity_main=0x7f050015;
        public static final int ga_trackingId=0x7f050012;
        public static final int select_label=0x7f050017;
        public static final int loading=0x7f050016;
        public static final int pearl_label=0x7f050018;
        public static final int play=0x7f050019;
        public static final int facebook=0x7f05001a;
        public static final int purchase=0x7f05001b;
        public static final int default_pearls=0x7f05001c;
        public static final int pet_thumb_desc=0x7f05001d;
        public static final int pet_name=0x7f05001e;
        public static final int pet_cost=0x7f05001f;
        public static final int pet_selector_desc=0x7f050020;
        public static final int check_box_text=0x7f050021;
        public static final int billing_not_supported_message=0x7f050023;
        public static final int billing_not_supported_title=0x7f050022;
        public static final int subscriptions_not_supported_message=0x7f050025;
        public static final int subscriptions_not_supported_title=0x7f050024;
        public static final int cannot_connect_message=0x7f050027;
        public static final int cannot_connect_title=0x7f050026;
        public static final int restoring_transactions=0x7f050028;
        public static final int learn_more=0x7f050029;
        public static final int help_url=0x7f05002a;
        public static final int buy=0x7f05002b;
        public static final int select_item=0x7f05002c;
        public static final int edit_payload=0x7f05002d;
        public static final int edit_payload_title=0x7f05002e;
        public static final int edit_payload_accept=0x7f05002f;
        public static final int edit_payload_clear=0x7f050030;
        public static final int items_for_sale=0x7f050031;
        public static final int items_you_own=0x7f050032;
        public static final int recent_transactions=0x7f050033;
        public static final int two_handed_sword=0x7f050034;
        public static final int potions=0x7f050035;
        public static final int subscription_monthly=0x7f050036;
        public static final int subscription_yearly=0x7f050037;
        public static final int android_test_canceled=0x7f050038;
        public static final int android_test_purchased=0x7f050039;
        public static final int android_test_item_unavailable=0x7f05003a;
        public static final int android_test_refunded=0x7f05003b;
        public static final int edit_subscriptions=0x7f05003c;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f050000;
        public static final int com_facebook_loginview_log_out_button=0x7f050001;
        public static final int com_facebook_loginview_log_in_button=0x7f050002;
        public static final int com_facebook_loginview_logged_in_as=0x7f050003;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f050004;
        public static final int com_facebook_loginview_log_out_action=0x7f050005;
        public static final int com_facebook_loginview_cancel_action=0x7f050006;
        public static final int com_facebook_logo_content_description=0x7f050007;
        public static final int com_facebook_loginfragment_log_in_button=0x7f050008;
        public static final int com_facebook_loginfragment_logged_in=0x7f050009;
        public static final int com_facebook_loginfragment_not_logged_in=0x7f05000a;
        public static final int com_facebook_placepicker_subtitle_format=0x7f05000b;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f05000c;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f05000d;
        public static final int com_facebook_picker_done_button_text=0x7f05000e;
        public static final int com_facebook_choose_friends=0x7f05000f;
        public static final int com_facebook_nearby=0x7f050010;
        public static final int com_facebook_loading=0x7f050011;
    }
    public static final class style {
        public static final int com_facebook_loginview_default_style=0x7f080000;
        public static final int com_facebook_loginview_silver_style=0x7f080001;
        public static final int boldText=0x7f080003;
        public static final int AppTheme=0x7f080002;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_facebook_login_view.
   @see #com_facebook_login_view_confirm_logout
   @see #com_facebook_login_view_fetch_user_info
   @see #com_facebook_login_view_login_text
   @see #com_facebook_login_view_logout_text
         */
        public static final int[] com_facebook_login_view = {
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#confirm_logout}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_confirm_logout = 0;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#fetch_user_info}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_fetch_user_info = 1;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#login_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_login_text = 2;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#logout_text}
          attribute's value can be found in the {@link #com_facebook_login_view} array.
        */
        public static final int com_facebook_login_view_logout_text = 3;
        /** Attributes that can be used with a com_facebook_picker_fragment.
   @see #com_facebook_picker_fragment_done_button_background
   @see #com_facebook_picker_fragment_done_button_text
   @see #com_facebook_picker_fragment_extra_fields
   @see #com_facebook_picker_fragment_show_pictures
   @see #com_facebook_picker_fragment_show_title_bar
   @see #com_facebook_picker_fragment_title_bar_background
   @see #com_facebook_picker_fragment_title_text
         */
        public static final int[] com_facebook_picker_fragment = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#done_button_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_done_button_background = 6;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#done_button_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_done_button_text = 4;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#extra_fields}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_extra_fields = 1;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#show_pictures}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_show_pictures = 0;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#show_title_bar}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_show_title_bar = 2;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#title_bar_background}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_title_bar_background = 5;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#title_text}
          attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
        */
        public static final int com_facebook_picker_fragment_title_text = 3;
        /** Attributes that can be used with a com_facebook_place_picker_fragment.
   @see #com_facebook_place_picker_fragment_radius_in_meters
   @see #com_facebook_place_picker_fragment_results_limit
   @see #com_facebook_place_picker_fragment_search_text
   @see #com_facebook_place_picker_fragment_show_search_box
         */
        public static final int[] com_facebook_place_picker_fragment = {
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#radius_in_meters}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#results_limit}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_results_limit = 1;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#search_text}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_search_text = 2;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#show_search_box}
          attribute's value can be found in the {@link #com_facebook_place_picker_fragment} array.
        */
        public static final int com_facebook_place_picker_fragment_show_search_box = 3;
        /** Attributes that can be used with a com_facebook_profile_picture_view.
   @see #com_facebook_profile_picture_view_is_cropped
   @see #com_facebook_profile_picture_view_preset_size
         */
        public static final int[] com_facebook_profile_picture_view = {
            0x7f010010, 0x7f010011
        };
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#is_cropped}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
        */
        public static final int com_facebook_profile_picture_view_is_cropped = 1;
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#preset_size}
          attribute's value can be found in the {@link #com_facebook_profile_picture_view} array.
        */
        public static final int com_facebook_profile_picture_view_preset_size = 0;
        /** Attributes that can be used with a com_facebook_friend_picker_fragment.
   @see #com_facebook_friend_picker_fragment_multi_select
         */
        public static final int[] com_facebook_friend_picker_fragment = {
            0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link com.zentedex.androidgames.tapafish.R.attr#multi_select}
          attribute's value can be found in the {@link #com_facebook_friend_picker_fragment} array.
        */
        public static final int com_facebook_friend_picker_fragment_multi_select = 0;
    };
}
