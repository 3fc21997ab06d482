/*
 * Declares post operations: listing, lookup, the ids of posts held by a user, name and code
 * uniqueness checks, usage counting, and CRUD.
 */
package com.ixnomex.system.service;

import com.ixnomex.system.domain.SysPost;

import java.util.List;

public interface ISysPostService {

    List<SysPost> selectPostList(SysPost post);

    List<SysPost> selectPostAll();

    SysPost selectPostById(Long postId);

    /**
     * Returns post ids only, not SysPost entities.
     */
    List<Long> selectPostListByUserId(Long userId);

    boolean checkPostNameUnique(SysPost post);

    boolean checkPostCodeUnique(SysPost post);

    /**
     * Returns an int count for one post id.
     */
    int countUserPostById(Long postId);

    int deletePostById(Long postId);

    int deletePostByIds(Long[] postIds);

    int insertPost(SysPost post);

    int updatePost(SysPost post);
}
