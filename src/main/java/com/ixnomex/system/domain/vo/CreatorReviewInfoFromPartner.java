package com.ixnomex.system.domain.vo;

/**
 * 服务商达人审核上传成功的一行：与 CreatorReviewInfo 是同一行数据（服务商上传不填达人近期平均播放），故直接沿用。
 */
public class CreatorReviewInfoFromPartner extends CreatorReviewInfo {
}
