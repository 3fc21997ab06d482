/*
 * Holds the choices offered for filtering and sorting creators on the creator square, and Lombok
 * @Data supplies the accessors.
 */
package com.ixnomex.system.domain.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;
import java.util.Map;

@ApiModel(value = "CreatorChoiceVO", description = "达人相关信息-达人广场-选择项")
@Data
public class CreatorChoiceVO {

    /**
     * A keyed map like orderBy, whereas the other options are plain lists. Lombok names its
     * accessor getCategory after this capitalized field.
     */
    @ApiModelProperty("类目")
    private Map<String,String> Category;

    @ApiModelProperty("粉丝数")
    private List<String> authorFans;

    @ApiModelProperty("粉丝年龄")
    private List<String> followerAge;

    @ApiModelProperty("近30天播放量")
    private List<String> videoCnt;

    @ApiModelProperty("近30天销量")
    private List<String> soldRange;

    @ApiModelProperty("近30天GMV")
    private List<String> gMVRange;

    @ApiModelProperty("排序字段")
    private Map<String,String> orderBy;

}
