/*
 * Request body carrying a list of sample entries; each entry ties a creator, a product, a champion
 * and a tap order together, with every ID held as a string.
 */
package com.ixnomex.system.domain.ro;

import lombok.Data;

import java.util.List;

@Data
public class TtsRecordMatchByTapRO {

    private List<SampleCreatorDTO> sampleCreatorDTOList;

    @Data
    public static class SampleCreatorDTO {
        /**
         * 达人id
         */
        private String ttsCreatorId;
        private String productId;
        private String championId;
        private String tapOrderId;
        /**
         * tap达人ID
         */
        private String creatorUid;
    }
}
