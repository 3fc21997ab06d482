-- Schema of the ixnomex system module (MariaDB). The start and the tests run it (spring.sql.init);
-- every statement is idempotent. Column names are MyBatis-Plus's underscore form of the entity fields.

CREATE TABLE IF NOT EXISTS admin_creator_filter_data (
    id BIGINT NOT NULL AUTO_INCREMENT,
    filter_id BIGINT,
    creator_handle VARCHAR(255),
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS admin_task (
    id BIGINT NOT NULL AUTO_INCREMENT,
    task_name VARCHAR(255),
    product_id BIGINT,
    product_name VARCHAR(255),
    brand VARCHAR(255),
    promotion_plan_id VARCHAR(255),
    promotion_plan_name VARCHAR(255),
    task_channel INT,
    task_status INT,
    create_time VARCHAR(255),
    update_time VARCHAR(255),
    seller_profile_id BIGINT,
    push_template_id BIGINT,
    auth_task_size BIGINT DEFAULT 0,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS admin_task_creator (
    id BIGINT NOT NULL AUTO_INCREMENT,
    task_id BIGINT,
    tts_creator_id BIGINT,
    creator_handle VARCHAR(255),
    creator_uid VARCHAR(255),
    push_status INT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ai_reply_record (
    id BIGINT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ai_search_response (
    id BIGINT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ai_speed_settings (
    seller_profile_id BIGINT NOT NULL AUTO_INCREMENT,
    execution_date DATETIME,
    multiplier INT,
    status INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (seller_profile_id)
);

CREATE TABLE IF NOT EXISTS creator_email_unlock_bind (
    tts_creator_id BIGINT NOT NULL AUTO_INCREMENT,
    seller_profile_id BIGINT,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (tts_creator_id)
);

CREATE TABLE IF NOT EXISTS email (
    id BIGINT NOT NULL AUTO_INCREMENT,
    email VARCHAR(255),
    passward VARCHAR(255),
    backup_email VARCHAR(255),
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS email_account_info (
    id BIGINT NOT NULL AUTO_INCREMENT,
    email_name VARCHAR(255),
    email_address TEXT,
    email_provider VARCHAR(255),
    smtp_server VARCHAR(255),
    smtp_encryption_protocol VARCHAR(255),
    smtp_port INT,
    authorization_password VARCHAR(255),
    imap_server VARCHAR(255),
    imap_encryption_protocol VARCHAR(255),
    imap_port INT,
    daily_max_send_volume INT,
    type INT,
    user_auth_status INT,
    email_status INT,
    seller_profile_id BIGINT,
    create_by VARCHAR(255),
    update_by VARCHAR(255),
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS email_account_info_daily_quota (
    email_address VARCHAR(255) NOT NULL,
    daily_max_send_volume INT,
    PRIMARY KEY (email_address)
);

CREATE TABLE IF NOT EXISTS email_admin_task (
    id BIGINT NOT NULL AUTO_INCREMENT,
    seller_profile_id BIGINT,
    task_name VARCHAR(255),
    promotion_plan_id BIGINT,
    push_template_id BIGINT,
    email_account_id VARCHAR(255),
    scheduled_send_time VARCHAR(255),
    task_status INT,
    continue_next_day INT,
    unique_creator_count INT,
    exclude_invited_last7day INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS email_admin_task_creator (
    task_id BIGINT,
    tts_creator_id BIGINT,
    creator_handle VARCHAR(255),
    email_address TEXT,
    notes TEXT,
    push_status INT DEFAULT 0,
    send_email VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS email_chat_message (
    id BIGINT NOT NULL AUTO_INCREMENT,
    task_id BIGINT,
    ai_reply_id BIGINT,
    dialogue_id VARCHAR(255),
    email_message_id TEXT,
    history VARCHAR(255),
    reply_to_id VARCHAR(255),
    uid BIGINT,
    send_email VARCHAR(255),
    creator_email VARCHAR(255),
    cc VARCHAR(255),
    message_type INT,
    is_read INT,
    subject VARCHAR(255),
    txt_content TEXT,
    txt_translation TEXT,
    attachment TEXT,
    send_time DATETIME,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS email_chat_message_creator (
    id VARCHAR(255) NOT NULL,
    tts_creator_id BIGINT,
    creator_handle VARCHAR(255),
    send_email VARCHAR(255),
    creator_email VARCHAR(255),
    subject VARCHAR(255),
    chat_msg_status INT,
    last_receive_time DATETIME,
    last_reply_time DATETIME,
    msg_time DATETIME,
    red_num INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    feature VARCHAR(255),
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS email_chat_message_dialogue (
    id VARCHAR(255) NOT NULL,
    seller_profile_id BIGINT,
    tts_creator_id BIGINT,
    creator_handle VARCHAR(255),
    send_email VARCHAR(255),
    creator_email VARCHAR(255),
    subject VARCHAR(255),
    txt_content TEXT,
    chat_msg_status INT,
    red_num INT,
    last_receive_time DATETIME,
    last_reply_time DATETIME,
    msg_time DATETIME,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by VARCHAR(255),
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS email_provider (
    id BIGINT NOT NULL AUTO_INCREMENT,
    smtp_server VARCHAR(255),
    is_official INT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS email_push_template (
    id BIGINT NOT NULL AUTO_INCREMENT,
    seller_profile_id BIGINT,
    template_name VARCHAR(255),
    topic VARCHAR(255),
    msg_txt TEXT,
    rich_txt TEXT,
    attachment TEXT,
    del_mark TINYINT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS fs_sell_analyse (
    id VARCHAR(255) NOT NULL,
    uid BIGINT,
    aweme_product_count BIGINT,
    aweme_count BIGINT,
    play_count BIGINT,
    digg_count BIGINT,
    engagement_rate VARCHAR(255),
    author_product VARCHAR(255),
    region VARCHAR(255),
    shop_count BIGINT,
    shop_product_count BIGINT,
    live_total_count BIGINT,
    live_count BIGINT,
    live_product_count BIGINT,
    live_sold_count BIGINT,
    live_sale_amount DECIMAL(18,2),
    video_sold_count BIGINT,
    video_sale_amount DECIMAL(18,2),
    live_gpm_min DECIMAL(18,2),
    live_gpm_max DECIMAL(18,2),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS notice_message (
    id BIGINT NOT NULL AUTO_INCREMENT,
    rule_id BIGINT,
    user_id BIGINT,
    record_id BIGINT,
    content TEXT,
    send_status INT,
    is_read INT DEFAULT 0,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS notice_rule (
    id BIGINT NOT NULL AUTO_INCREMENT,
    title VARCHAR(255),
    flag_style INT,
    cooperation_status INT,
    status INT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS notice_rule_user (
    id BIGINT NOT NULL AUTO_INCREMENT,
    user_id BIGINT,
    rule_id BIGINT,
    status INT DEFAULT 1,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS product (
    id BIGINT NOT NULL AUTO_INCREMENT,
    seller_profile_id BIGINT,
    product_name VARCHAR(255),
    english_product_name VARCHAR(255),
    product_category VARCHAR(255),
    data_source INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS product_detail (
    product_id BIGINT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (product_id)
);

CREATE TABLE IF NOT EXISTS product_promotion_plan (
    id BIGINT NOT NULL AUTO_INCREMENT,
    product_id BIGINT,
    promotion_plan_name VARCHAR(255),
    promotion_order INT,
    status INT,
    promotion_status INT,
    total_request_number INT,
    merchant_is_passed INT,
    merchant_is_adcode INT,
    internal_review_required INT,
    sample_send_method VARCHAR(255),
    gender INT,
    creator_fans INT,
    creator_gender VARCHAR(255),
    language VARCHAR(255),
    age VARCHAR(255),
    skin_color VARCHAR(255),
    other_require TEXT,
    paid_brief TEXT,
    video_num_perweek INT,
    ecvideo_num_perweek INT,
    video_view DOUBLE,
    video_ten_min_vv DOUBLE,
    preferred_category VARCHAR(255),
    delivery_date DATETIME,
    price_per_item INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS product_source_info (
    id BIGINT NOT NULL AUTO_INCREMENT,
    product_id BIGINT,
    product_source INT,
    product_link TEXT,
    source_product_id VARCHAR(255),
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS promotion_plan (
    id BIGINT NOT NULL AUTO_INCREMENT,
    seller_profile_id BIGINT,
    product_promotion_plan_id BIGINT,
    product_id BIGINT,
    promotion_plan_name VARCHAR(255),
    `desc` VARCHAR(255),
    promotion_platform INT,
    promotion_target INT,
    promotion_link TEXT,
    delivery_quantity INT,
    start_promotion_date DATETIME,
    end_promotion_date DATETIME,
    accept_payment INT,
    cooperation_money_max DECIMAL(18,2),
    brief TEXT,
    promotion_status INT,
    process_toggles TEXT,
    source INT,
    sample_send_method VARCHAR(255),
    status INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS push_template_variation (
    id BIGINT NOT NULL AUTO_INCREMENT,
    template_name VARCHAR(255),
    application_scene INT,
    template_channel INT,
    count INT,
    msg_txt TEXT,
    rich_txt TEXT,
    status INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS record_review_log (
    id BIGINT NOT NULL AUTO_INCREMENT,
    record_id BIGINT,
    amount DECIMAL(18,2),
    rejection_reason TEXT,
    notes TEXT,
    attachment TEXT,
    link TEXT,
    is_internal_review INT,
    user_type INT,
    review_type INT,
    price_increase_strategy_status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    create_by VARCHAR(255),
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS release_records (
    id BIGINT NOT NULL AUTO_INCREMENT,
    record_id BIGINT,
    video_link TEXT,
    video_adcode TEXT,
    release_time DATETIME,
    adcode_entry_time DATETIME,
    status INT,
    is_auto_accept INT,
    release_status INT,
    problem_description TEXT,
    channel INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS reminder_records (
    id BIGINT NOT NULL AUTO_INCREMENT,
    record_id BIGINT,
    reminder_type INT,
    remark TEXT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS sample_receive_data (
    id BIGINT NOT NULL AUTO_INCREMENT,
    batch_id BIGINT,
    creator_handle VARCHAR(255),
    creator_address_name TEXT,
    creator_address TEXT,
    creator_address_province TEXT,
    creator_address_city TEXT,
    creator_address_zipcode TEXT,
    creator_address_tel TEXT,
    product_name VARCHAR(255),
    sku VARCHAR(255),
    sku_nbr VARCHAR(255),
    way_bill_status VARCHAR(255),
    way_bill_service_provider VARCHAR(255),
    way_bill_nbr VARCHAR(255),
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS seller_profiles (
    id BIGINT NOT NULL AUTO_INCREMENT,
    brand VARCHAR(255),
    full_company_name VARCHAR(255),
    country INT,
    data_source INT,
    promotion_plan_selected_all INT,
    apply_multi_products INT,
    ai_enabled INT,
    ai_key VARCHAR(255),
    open_agency INT,
    member_max INT,
    invite_code VARCHAR(255),
    status INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS sellers (
    id BIGINT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    email VARCHAR(255),
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS sellers_profiles_promotion_plan_bind (
    seller_profile_id BIGINT NOT NULL,
    promotion_plan_id BIGINT NOT NULL,
    data_source INT,
    PRIMARY KEY (seller_profile_id, promotion_plan_id)
);

CREATE TABLE IF NOT EXISTS skus (
    id BIGINT NOT NULL AUTO_INCREMENT,
    product_id BIGINT,
    first VARCHAR(255),
    second VARCHAR(255),
    status INT DEFAULT 0,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS t_fm_author_detail (
    author_id VARCHAR(255) NOT NULL,
    region VARCHAR(255),
    signature TEXT,
    live_type VARCHAR(255),
    category_name VARCHAR(255),
    mcn_sign VARCHAR(255),
    shop_count INT,
    author_product INT,
    ec_live_count INT,
    live_product_count INT,
    live_sold_count INT,
    live_sale_amount_show VARCHAR(255),
    live_gpm VARCHAR(255),
    ec_aweme_count INT,
    aweme_product_count INT,
    video_sold_count INT,
    video_sale_amount_show TEXT,
    create_at VARCHAR(255),
    verify_type INT,
    contact VARCHAR(255),
    hy_spread VARCHAR(255),
    category_dst VARCHAR(255),
    email VARCHAR(255),
    PRIMARY KEY (author_id)
);

CREATE TABLE IF NOT EXISTS t_fm_author_product (
    author_id VARCHAR(255) NOT NULL,
    product_id VARCHAR(255),
    title VARCHAR(255),
    real_price VARCHAR(255),
    cover VARCHAR(255),
    shelf_time VARCHAR(255),
    sold_count INT,
    product_rating VARCHAR(255),
    product_region VARCHAR(255),
    category VARCHAR(255),
    commission_rate VARCHAR(255),
    seller_id VARCHAR(255),
    shop_title VARCHAR(255),
    shop_avatar TEXT,
    shop_sold_count INT,
    PRIMARY KEY (author_id)
);

CREATE TABLE IF NOT EXISTS t_tiktok_author_parse (
    creator_uid VARCHAR(255) NOT NULL,
    creator_signature TEXT,
    create_at VARCHAR(255),
    video_num_perweek INT,
    video_ten_avg_vv INT,
    video_ten_min_vv INT,
    ecvideo_num_perweek INT,
    ecvideo_ten_avg_vv INT,
    ecvideo_ten_min_vv INT,
    author_fans INT,
    est_all_units_sold INT,
    author_handle VARCHAR(255),
    tts_creator_id BIGINT,
    author_icon VARCHAR(255),
    author_url TEXT,
    ecvideo_num_per14d INT,
    ecvideo_num_per30d INT,
    ecvideo_num_per60d INT,
    ecvideo_num_per90d INT,
    PRIMARY KEY (creator_uid)
);

CREATE TABLE IF NOT EXISTS t_tiktok_author_video (
    video_id VARCHAR(255) NOT NULL,
    video_url TEXT,
    video_title TEXT,
    video_hash_tag TEXT,
    publish_time VARCHAR(255),
    video_views BIGINT,
    video_likes BIGINT,
    video_reviews BIGINT,
    video_collects BIGINT,
    video_forwards BIGINT,
    author_id VARCHAR(255),
    author_url TEXT,
    author_account VARCHAR(255),
    author_nickname VARCHAR(255),
    product_id VARCHAR(255),
    product_title VARCHAR(255),
    ori_price VARCHAR(255),
    sold_cnt BIGINT,
    category_name VARCHAR(255),
    create_at VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    PRIMARY KEY (video_id)
);

CREATE TABLE IF NOT EXISTS tap_order (
    record_id BIGINT NOT NULL AUTO_INCREMENT,
    tap_status INT,
    way_bill_update_time DATETIME,
    champion_id BIGINT,
    tap_order_id BIGINT,
    creator_uid BIGINT,
    tk_product_id BIGINT,
    PRIMARY KEY (record_id)
);

CREATE TABLE IF NOT EXISTS task_list (
    id BIGINT NOT NULL AUTO_INCREMENT,
    promotion_plan_id BIGINT,
    promotion_plan_name VARCHAR(255),
    reach_account VARCHAR(255),
    task_id VARCHAR(255),
    task_status VARCHAR(255),
    task_push_status VARCHAR(255),
    task_created_time DATETIME,
    task_plan_number INT,
    task_actual_number INT,
    video_view INT,
    gender VARCHAR(255),
    creator_fans INT,
    gmv_range VARCHAR(255),
    task_push_number INT,
    video_ten_min_vv INT,
    video_num_perweek INT,
    ecvideo_num_perweek INT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tk_account_cookie (
    id BIGINT NOT NULL AUTO_INCREMENT,
    account_id BIGINT,
    cookie TEXT,
    business_type INT,
    account_status INT,
    proxy VARCHAR(255),
    ua TEXT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tk_account_cookie_data (
    data_id BIGINT NOT NULL AUTO_INCREMENT,
    acc_id VARCHAR(255),
    id VARCHAR(255),
    `group` VARCHAR(255),
    name VARCHAR(255),
    remark TEXT,
    tags TEXT,
    tab VARCHAR(255),
    platform VARCHAR(255),
    username VARCHAR(255),
    password VARCHAR(255),
    fakey VARCHAR(255),
    cookie TEXT,
    proxy_type VARCHAR(255),
    ip_checker VARCHAR(255),
    proxy VARCHAR(255),
    proxy_url TEXT,
    proxy_id VARCHAR(255),
    ip VARCHAR(255),
    country_code VARCHAR(255),
    region_code VARCHAR(255),
    city_code VARCHAR(255),
    ua TEXT,
    resolution VARCHAR(255),
    business_type VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (data_id)
);

CREATE TABLE IF NOT EXISTS tk_account_device (
    id BIGINT NOT NULL AUTO_INCREMENT,
    device_nbr VARCHAR(255),
    device_name VARCHAR(255),
    phone_model VARCHAR(255),
    tiktok_version VARCHAR(255),
    proxy_ip VARCHAR(255),
    ip_expired_time DATE,
    device_status INT,
    proxy_status INT,
    connect_ip VARCHAR(255),
    task_status INT,
    task_fail_reason TEXT,
    task_time DATETIME,
    remark TEXT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tk_account_info (
    account_id BIGINT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    username VARCHAR(255),
    account_type INT,
    business_type INT,
    device_nbr VARCHAR(255),
    daily_allowed_msg_number INT,
    account_status INT,
    account_register_time DATETIME,
    task_status INT,
    task_fail_reason TEXT,
    task_time DATETIME,
    del_mark INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (account_id)
);

CREATE TABLE IF NOT EXISTS tk_chat_message (
    id BIGINT NOT NULL AUTO_INCREMENT,
    account_id BIGINT,
    push_record_id BIGINT,
    tts_creator_id BIGINT,
    creator_handle VARCHAR(255),
    creator_uid VARCHAR(255),
    product_id BIGINT,
    msg_txt TEXT,
    msg_translation TEXT,
    msg_type INT,
    notify_type INT,
    msg_key TEXT,
    msg_time DATETIME,
    read_status TINYINT,
    sys_read TINYINT,
    msg_modified TINYINT(1),
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tk_chat_message_task (
    id BIGINT NOT NULL AUTO_INCREMENT,
    record_id BIGINT,
    account_id BIGINT,
    tts_creator_id BIGINT,
    chat_msg_status INT,
    msg_channel INT,
    msg_time DATETIME,
    ai_history VARCHAR(255),
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tk_creator_task (
    id VARCHAR(255) NOT NULL,
    task_name VARCHAR(255),
    task_date DATETIME,
    task_status BIGINT,
    task_number BIGINT,
    del_mark BIGINT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tk_creator_task_list (
    id BIGINT NOT NULL AUTO_INCREMENT,
    product_id BIGINT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tk_push_record (
    id BIGINT NOT NULL AUTO_INCREMENT,
    account_id BIGINT,
    tts_creator_id BIGINT,
    task_creator_id BIGINT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tk_task_creator (
    id BIGINT NOT NULL AUTO_INCREMENT,
    task_list_id BIGINT,
    tts_creator_id BIGINT,
    creator_handle VARCHAR(255),
    creator_uid VARCHAR(255),
    push_status INT,
    source INT,
    source_id BIGINT,
    expend_time BIGINT,
    img_id VARCHAR(255),
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tt_creator_data (
    tts_creator_id BIGINT NOT NULL AUTO_INCREMENT,
    creator_handle VARCHAR(255),
    creator_username VARCHAR(255),
    creator_mail VARCHAR(255),
    creator_fans VARCHAR(255),
    tts_creator_label VARCHAR(255),
    creator_sales_methods VARCHAR(255),
    creator_content_category TEXT,
    creator_views_avg VARCHAR(255),
    creator_gmv_28d VARCHAR(255),
    creator_gmv_range_28d VARCHAR(255),
    record_upload_time DATETIME,
    creator_follower_gender VARCHAR(255),
    creator_top_follower_age VARCHAR(255),
    creator_units_sold VARCHAR(255),
    creator_is_fast_growing VARCHAR(255),
    creator_units_sold_range VARCHAR(255),
    creator_video_engagement TEXT,
    creator_ec_video_engagement TEXT,
    creator_video_med_view_cnt TEXT,
    creator_ec_video_med_view_cnt TEXT,
    last_update_time DATETIME,
    creator_top3_follower_age VARCHAR(255),
    creator_whatsapp VARCHAR(255),
    video_num_perweek INT,
    ecvideo_ten_min_vv DOUBLE,
    ecvideo_ten_avg_vv DOUBLE,
    est_all_units_sold INT,
    creator_uid VARCHAR(255),
    video_ten_avg_vv DOUBLE,
    video_ten_min_vv DOUBLE,
    ecvideo_num_perweek INT,
    parse_time DATETIME,
    ban_creator INT,
    handle_status INT,
    PRIMARY KEY (tts_creator_id)
);

CREATE TABLE IF NOT EXISTS tt_creator_data_detail (
    tts_creator_id BIGINT NOT NULL AUTO_INCREMENT,
    creator_uid VARCHAR(255),
    creator_handle VARCHAR(255),
    creator_username VARCHAR(255),
    bio TEXT,
    med_gmv_revenue VARCHAR(255),
    units_sold VARCHAR(255),
    gpm VARCHAR(255),
    avg_revenue_per_buyer VARCHAR(255),
    content_groups TEXT,
    industry_groups VARCHAR(255),
    med_commission_rate VARCHAR(255),
    promoted_product_num VARCHAR(255),
    collaborated_brands_num VARCHAR(255),
    product_price_range VARCHAR(255),
    ec_video_gpm TEXT,
    video_publish_cnt_30d TEXT,
    video_med_view_cnt TEXT,
    video_engagement TEXT,
    video_med_like_cnt TEXT,
    video_med_comment_cnt TEXT,
    video_med_share_cnt TEXT,
    ec_video_publish_cnt_30d TEXT,
    ec_video_med_view_cnt TEXT,
    ec_video_engagement TEXT,
    ec_video_med_like_cnt TEXT,
    ec_video_med_comment_cnt TEXT,
    ec_video_med_share_cnt TEXT,
    ec_live_gpm VARCHAR(255),
    live_streaming_cnt_30d VARCHAR(255),
    live_med_view_cnt VARCHAR(255),
    live_engagement VARCHAR(255),
    live_med_like_cnt VARCHAR(255),
    live_med_comment_cnt TEXT,
    live_med_share_cnt VARCHAR(255),
    ec_live_streaming_cnt_30d VARCHAR(255),
    ec_live_med_view_cnt VARCHAR(255),
    ec_live_engagement VARCHAR(255),
    ec_live_med_like_cnt VARCHAR(255),
    ec_live_med_comment_cnt TEXT,
    ec_live_med_share_cnt VARCHAR(255),
    follower_genders_v2 VARCHAR(255),
    follower_ages_v2 VARCHAR(255),
    follower_state_location VARCHAR(255),
    trend_gmv VARCHAR(255),
    trend_units_sold VARCHAR(255),
    trend_follower VARCHAR(255),
    trend_video_play_cnt TEXT,
    trend_video_engagement_rate TEXT,
    last_update_time DATETIME,
    PRIMARY KEY (tts_creator_id)
);

CREATE TABLE IF NOT EXISTS tt_push_template (
    id BIGINT NOT NULL AUTO_INCREMENT,
    product_id BIGINT,
    template_name VARCHAR(255),
    msg_txt TEXT,
    template_status INT,
    template_type INT,
    template_channel INT,
    del_mark INT DEFAULT 1,
    rich_txt TEXT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tt_shop_cookie (
    shop_id BIGINT NOT NULL AUTO_INCREMENT,
    cookie TEXT,
    cookie_status INT,
    business_type INT,
    PRIMARY KEY (shop_id)
);

CREATE TABLE IF NOT EXISTS tt_shop_info (
    shop_id BIGINT NOT NULL AUTO_INCREMENT,
    shop_name VARCHAR(255),
    shop_username VARCHAR(255),
    principal_name VARCHAR(255),
    business_type INT,
    PRIMARY KEY (shop_id)
);

CREATE TABLE IF NOT EXISTS ttk_category_product_sold (
    id BIGINT NOT NULL AUTO_INCREMENT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ttk_product_creator (
    category_name VARCHAR(255),
    author_id VARCHAR(255),
    sold_cnt BIGINT,
    video_views BIGINT
);

CREATE TABLE IF NOT EXISTS tts_record (
    record_id BIGINT NOT NULL AUTO_INCREMENT,
    status INT,
    cooperation_inquiry_status INT,
    task_id VARCHAR(255),
    channel INT,
    reach_time DATETIME,
    account_id BIGINT,
    reach_account VARCHAR(255),
    tts_creator_id BIGINT,
    creator_handle VARCHAR(255),
    product_id BIGINT,
    product_name VARCHAR(255),
    sku_id BIGINT,
    sku VARCHAR(255),
    sku2 VARCHAR(255),
    sku_nbr INT,
    creator_address_name TEXT,
    creator_address_tel TEXT,
    fill_phone_time DATETIME,
    creator_address_province TEXT,
    creator_address_city TEXT,
    creator_address TEXT,
    creator_address_original TEXT,
    creator_address_zipcode TEXT,
    way_bill_status INT,
    promotion_plan_id BIGINT,
    promotion_plan_name VARCHAR(255),
    way_bill_service_provider VARCHAR(255),
    way_bill_nbr VARCHAR(255),
    way_bill_update_time DATETIME,
    way_bill_sign_time DATETIME,
    internal_review_status INT,
    internal_review_reason TEXT,
    internal_review_time DATETIME,
    seller_review_reason TEXT,
    seller_review_time DATETIME,
    sample_submission_time DATETIME,
    owner VARCHAR(255),
    stop_follow_up_reason INT,
    account_type INT,
    create_type INT,
    source INT,
    sample_status INT,
    seller_profile_id BIGINT,
    rejection_type INT,
    upload_task_id BIGINT,
    data_source INT,
    previous_cooperation_status INT,
    previous_status_approval_reason TEXT,
    status_transition_code_source VARCHAR(255),
    status_transition_operator VARCHAR(255),
    status_transition_time DATETIME,
    reminder_date DATETIME,
    way_bill_dispatch_time DATETIME,
    transfer_reason TEXT,
    way_bill_nbr_fill_time DATETIME,
    sample_send_method INT,
    creator_account VARCHAR(255),
    send_account VARCHAR(255),
    cooperation_money DECIMAL(18,2),
    remark TEXT,
    create_by VARCHAR(255),
    update_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    PRIMARY KEY (record_id)
);

CREATE TABLE IF NOT EXISTS tts_record_detail (
    record_id BIGINT NOT NULL AUTO_INCREMENT,
    submit_record_reason TEXT,
    price_increase_type INT,
    price_increase_content TEXT,
    bonus_comparison_option INT,
    bonus_comparison_condition INT,
    bonus_day_num INT,
    extra_submit_amount VARCHAR(255),
    new_brief_flag INT,
    paid_brief TEXT,
    free_brief TEXT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (record_id)
);

CREATE TABLE IF NOT EXISTS tts_record_dialogue_bind (
    record_id BIGINT NOT NULL AUTO_INCREMENT,
    dialogue_id VARCHAR(255),
    PRIMARY KEY (record_id)
);

CREATE TABLE IF NOT EXISTS tts_record_status_log (
    id BIGINT NOT NULL AUTO_INCREMENT,
    record_id BIGINT,
    previous_status INT,
    current_status INT,
    update_by VARCHAR(255),
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tts_record_status_statistics (
    id BIGINT NOT NULL AUTO_INCREMENT,
    statistical_date DATETIME,
    create_type INT,
    success_reach_count INT,
    replied_count INT,
    add_record_count INT,
    pending_internal_review_count INT,
    internal_review_failed_count INT,
    internal_review_failed_business_account_count INT,
    pending_merchant_review_count INT,
    merchant_review_failed_count INT,
    address_improvement_needed_count INT,
    sample_delivery_pending_count INT,
    signature_pending_count INT,
    publish_pending_count INT,
    adcode_assignment_pending_count INT,
    completed_count INT,
    stopped_tracking_count INT,
    reply_rate DECIMAL(18,2),
    effective_reply_rate DECIMAL(18,2),
    internal_audit_submission_rate DECIMAL(18,2),
    internal_audit_approval_rate DECIMAL(18,2),
    merchant_audit_approval_rate DECIMAL(18,2),
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS tts_record_video_review (
    id BIGINT NOT NULL AUTO_INCREMENT,
    record_id BIGINT,
    review_log_id BIGINT,
    review_status INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS user_action_record (
    id BIGINT NOT NULL AUTO_INCREMENT,
    user_id BIGINT,
    action_type INT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ws_account (
    id BIGINT NOT NULL AUTO_INCREMENT,
    waba_id BIGINT,
    phone_number VARCHAR(255),
    verified_name VARCHAR(255),
    quality_rating VARCHAR(255),
    messaging_limit VARCHAR(255),
    is_official_business_account VARCHAR(255),
    code_verification_status VARCHAR(255),
    status VARCHAR(255),
    display_phone_number VARCHAR(255),
    name_status VARCHAR(255),
    new_name_status VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ws_admin_task (
    id BIGINT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    application_scene INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ws_admin_task_creator (
    id BIGINT NOT NULL AUTO_INCREMENT,
    tts_creator_id BIGINT,
    ws_id BIGINT,
    task_id BIGINT,
    creator_uid VARCHAR(255),
    creator_handle VARCHAR(255),
    creator_account VARCHAR(255),
    send_account VARCHAR(255),
    application_scene INT,
    status INT,
    bind_source INT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ws_chat_message (
    id VARCHAR(255) NOT NULL,
    send_account VARCHAR(255),
    creator_account VARCHAR(255),
    waba_id BIGINT,
    status VARCHAR(255),
    message_type INT,
    name VARCHAR(255),
    txt_type TEXT,
    send_time DATETIME,
    deliver_time DATETIME,
    read_time DATETIME,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME,
    txt_content TEXT,
    txt_translation TEXT,
    error_code VARCHAR(255),
    error_message TEXT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ws_chat_message_dialogue (
    id BIGINT NOT NULL AUTO_INCREMENT,
    creator_account VARCHAR(255),
    send_account VARCHAR(255),
    chat_msg_status INT,
    owner VARCHAR(255),
    msg_time DATETIME,
    reply_time DATETIME,
    update_by VARCHAR(255),
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ws_chat_message_task (
    id BIGINT NOT NULL AUTO_INCREMENT,
    tts_creator_id BIGINT,
    creator_handle VARCHAR(255),
    creator_account VARCHAR(255),
    send_account VARCHAR(255),
    name VARCHAR(255),
    txt_type TEXT,
    txt_content TEXT,
    message_type INT,
    application_scene INT,
    ws_message_id TEXT,
    status VARCHAR(255),
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ws_creator_account (
    id BIGINT NOT NULL AUTO_INCREMENT,
    tts_creator_id BIGINT,
    creator_uid VARCHAR(255),
    creator_handle VARCHAR(255),
    creator_account VARCHAR(255),
    send_account VARCHAR(255),
    skin_color INT,
    gender INT,
    age INT,
    language VARCHAR(255),
    low_quality_account INT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ycloud_task (
    id BIGINT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    task_status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ycloud_task_creator (
    id BIGINT NOT NULL AUTO_INCREMENT,
    task_id BIGINT,
    tts_creator_id BIGINT,
    creator_handle VARCHAR(255),
    creator_phone VARCHAR(255),
    send_phone VARCHAR(255),
    product_id BIGINT,
    promotion_plan_id BIGINT,
    task_status INT,
    status INT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ycloud_template (
    id BIGINT NOT NULL AUTO_INCREMENT,
    name VARCHAR(255),
    components TEXT,
    PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ycloud_template_bind (
    id BIGINT NOT NULL AUTO_INCREMENT,
    template_id BIGINT,
    ws_account_id BIGINT,
    waba_id BIGINT,
    verified_name VARCHAR(255),
    phone_number VARCHAR(255),
    template_name VARCHAR(255),
    PRIMARY KEY (id)
);
CREATE TABLE IF NOT EXISTS sys_user (
    user_id BIGINT NOT NULL AUTO_INCREMENT,
    user_name VARCHAR(255),
    partner_id BIGINT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (user_id)
);

CREATE TABLE IF NOT EXISTS sys_config (
    config_id BIGINT NOT NULL AUTO_INCREMENT,
    config_key VARCHAR(255),
    config_value TEXT,
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (config_id)
);

CREATE TABLE IF NOT EXISTS sys_dict_data (
    dict_code BIGINT NOT NULL AUTO_INCREMENT,
    dict_label VARCHAR(255),
    dict_value VARCHAR(255),
    dict_type VARCHAR(255),
    create_by VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_by VARCHAR(255),
    update_time DATETIME,
    PRIMARY KEY (dict_code)
);
