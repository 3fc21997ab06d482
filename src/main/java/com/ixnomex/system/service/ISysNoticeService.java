/*
 * Declares notice CRUD, with deletion offered both for one id and for an id array.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.SysNotice;

import java.util.List;

public interface ISysNoticeService {

    SysNotice selectNoticeById(Long noticeId);

    List<SysNotice> selectNoticeList(SysNotice notice);

    int insertNotice(SysNotice notice);

    int updateNotice(SysNotice notice);

    int deleteNoticeById(Long noticeId);

    /**
     * Array form of deleteNoticeById, returning an int.
     */
    int deleteNoticeByIds(Long[] noticeIds);
}
