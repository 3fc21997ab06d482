/*
 * Serializable upload result built with the Lombok builder. The explicit no-args and all-args
 * constructors are needed because @Builder alone would leave only a package-private all-args
 * constructor, which JSON mapping cannot use.
 */
package com.ixnomex.common.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 文件上传结果：原文件名、对象存储中的文件 key 及带签名的访问地址。
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "FileUploadInfoVO", description = "文件上传结果")
public class FileUploadInfoVO implements Serializable {

    /**
     * Fixed version id for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /** 原文件名 */
    @ApiModelProperty("原文件名")
    private String fileName;

    /** 对象存储中的文件 key */
    @ApiModelProperty("文件key")
    private String fileKey;

    /** 带签名的访问地址 */
    @ApiModelProperty("文件访问地址（带签名）")
    private String fileUrl;
}
