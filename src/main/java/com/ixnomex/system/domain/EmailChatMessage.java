/*
 * Maps one row of the email_chat_message table with chainable setters, and offers two static
 * helpers that turn a message body or its attachment JSON into full links that start with the
 * given OSS URL prefix.
 */
package com.ixnomex.system.domain;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Data
@TableName("email_chat_message")
@Accessors(chain = true)
public class EmailChatMessage {

    /**
     * ASSIGN_ID lets MyBatis-Plus fill in an id at insert when none is set.
     */
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    private Long taskId;

    private Long aiReplyId;

    private String dialogueId;


    private String emailMessageId;


    private String history;


    private String replyToId;


    private Long uid;


    private String sendEmail;


    private String creatorEmail;


    private String cc;


    private Integer messageType;


    private Integer isRead;


    private String subject;


    private String txtContent;


    private String txtTranslation;


    private String attachment;


    private Date sendTime;


    private Date createTime;


    private Date updateTime;


    public static List<String> getImgSrcLinks(String txtContent, String ossUrl) {
        String regex = "<img[^>]+src=['\"](" + ossUrl + "[^'\"]+)['\"]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(txtContent);
        List<String> imgSrcLinks = new ArrayList<>();

        while (matcher.find()) {
            imgSrcLinks.add(matcher.group(1));
        }

        return imgSrcLinks;
    }

    public static List<String> getAttachLinks(String attachment, String ossUrl) {
        List<String> links = new ArrayList<>();
        // A null attachment returns an empty list.
        if (attachment != null) {

            // 将 message.Attachment 解析为 JSONArray
            JSONArray jsonArray = JSON.parseArray(attachment);

            if (jsonArray != null && !jsonArray.isEmpty()) {
                for (Object object : jsonArray) {
                    JSONObject jsonObject = (JSONObject) object;
                    String link = ossUrl + jsonObject.getString("fileKey");
                    links.add(link);
                }

            }
        }
        return links;
    }

}
