package com.ixnomex.system.domain.dto;

import lombok.Data;

/**
 * 用户名模糊分页行, the page element of ISellersService.pageUserName. Nothing in the project
 * implements or reads it, so it carries no fields yet.
 */
@Data
public class VaguePageUserDTO {
}
