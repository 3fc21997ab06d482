/*
 * Service for email sending accounts. It covers adding standard and official accounts, updating,
 * cancelling authorization, paging by name or address and testing a connection. Every method
 * returns the common R wrapper.
 */
package com.ixnomex.system.service;

import com.ixnomex.common.core.domain.R;
import com.ixnomex.system.domain.ro.EmailAccountConnectRO;
import com.ixnomex.system.domain.ro.EmailAccountRO;
import com.ixnomex.system.domain.vo.EmailAccountInfoOfficialVO;
import com.ixnomex.system.domain.vo.EmailAccountInfoVO;

public interface IEmailAccountService {

    R canAddOfficialInfo();

    R addEmailAccount(EmailAccountInfoVO vo);

    R addEmailAccountOfficial(EmailAccountInfoOfficialVO vo);

    R updateEmailAccount(EmailAccountInfoVO vo);

    R getEmailTaskInfo(Long id);

    R cancelAuthorizationEmailAccount(EmailAccountRO ro);

    /**
     * Paging comes as raw page number and size, plus one free-text search string matched against
     * name or address.
     */
    R getPageByEmailNameOrAddress(Integer pageNum, Integer pageSize, String search);

    R testEmailConnect(EmailAccountConnectRO ro);

}
