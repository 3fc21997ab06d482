/*
 * Manages products together with their SKU rows and source records. List queries join products to
 * seller profiles, while add and edit validate the request, then write the product, its SKUs and
 * its sources inside one transaction. SKUs arrive as node lists that SkusConvertor turns into
 * rows, and a row is marked status 1 when its first and second values also appear in the request's
 * use list; getInfo reverses this, rebuilding the use list from status-1 rows. Each Check.of call
 * receives a condition that is true when the rule named in its message is broken.
 */
package com.ixnomex.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ixnomex.common.core.domain.BaseEntity;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.utils.BeanCopyUtil;
import com.ixnomex.common.utils.Check;
import com.ixnomex.system.convertor.SkusConvertor;
import com.ixnomex.system.domain.Product;
import com.ixnomex.system.domain.ProductDetail;
import com.ixnomex.system.domain.ProductSourceInfo;
import com.ixnomex.system.domain.SellerProfiles;
import com.ixnomex.system.domain.Skus;
import com.ixnomex.system.domain.dto.ProductDTO;
import com.ixnomex.system.domain.dto.ProductListPageDTO;
import com.ixnomex.system.domain.dto.SkuV2DTO;
import com.ixnomex.system.domain.ro.ProductListAddRO;
import com.ixnomex.system.domain.ro.ProductListUpdateRO;
import com.ixnomex.system.domain.ro.ProductPageRO;
import com.ixnomex.system.domain.ro.ProductSourceInfoRO;
import com.ixnomex.system.domain.vo.ProductPageVO;
import com.ixnomex.system.domain.vo.ProductSourceInfoVO;
import com.ixnomex.system.domain.vo.ProductVO;
import com.ixnomex.system.domain.vo.SellerProfilesVO;
import com.ixnomex.system.mapper.ProductMapper;
import com.ixnomex.system.service.IProductService;
import com.ixnomex.system.service.IProductSourceInfoService;
import com.ixnomex.system.service.ISkusService;
import com.github.yulichang.wrapper.MPJLambdaWrapper;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProductServiceImpl extends ServiceImpl<ProductMapper, Product> implements IProductService {

    /**
     * Runs the custom SQL and join queries; preVerify reaches checkProductRepeatInfo through the
     * inherited baseMapper instead.
     */
    @Autowired
    private ProductMapper productMapper;

    /**
     * Holds SKU rows keyed by product id: add and edit write them, getInfo reads them back.
     */
    @Autowired
    private ISkusService skuService;

    /**
     * Injected as the concrete class; only getInfo uses it, to attach the seller profile.
     */
    @Autowired
    private SellerProfilesServiceImpl sellerProfilesService;

    /**
     * Holds source rows keyed by product id, written by add and edit and read by getInfo.
     */
    @Autowired
    private IProductSourceInfoService productSourceInfoService;


    @Override
    public List<ProductDTO> allProduct(Integer dataSource) {
        // The dataSource value goes to the mapper query unchanged.
        return productMapper.queryAllProduct(dataSource);
    }


    @Override
    public List<ProductPageVO> pageQuery(ProductPageRO productPageRO) {
        return productMapper.pageQuery(productPageRO);
    }


    /**
     * Each filter is added only when its field is set, and the two text fields must be non-blank
     * and are matched as contains. The inner joins drop products that have no seller profile or no
     * ProductDetail row, and a product repeats once per matching detail row.
     */
    @Override
    public List<ProductDTO> pageListByYcloud(ProductListPageDTO productListPageDTO) {
        return productMapper.selectJoinList(ProductDTO.class, new MPJLambdaWrapper<Product>()
                .selectAll(Product.class)
                .select(SellerProfiles::getBrand)
                .innerJoin(SellerProfiles.class, SellerProfiles::getId, Product::getSellerProfileId)
                .innerJoin(ProductDetail.class, ProductDetail::getProductId, Product::getId)
                .eq(Objects.nonNull(productListPageDTO) && Objects.nonNull(productListPageDTO.getSellerProfileId()), Product::getSellerProfileId, productListPageDTO.getSellerProfileId())
                .eq(Objects.nonNull(productListPageDTO) && Objects.nonNull(productListPageDTO.getDataSource()), Product::getDataSource, productListPageDTO.getDataSource())
                .like(Objects.nonNull(productListPageDTO) && StringUtils.isNotBlank(productListPageDTO.getProductName()), Product::getProductName, productListPageDTO.getProductName())
                .like(Objects.nonNull(productListPageDTO) && StringUtils.isNotBlank(productListPageDTO.getBrand()), SellerProfiles::getBrand, productListPageDTO.getBrand())
        );
    }

    /**
     * Uses the same filters as pageListByYcloud but has no ProductDetail join, so products without
     * detail rows are kept; results come most recently updated first.
     */
    @Override
    public List<ProductDTO> pageListV2(ProductListPageDTO productListPageDTO) {
        return productMapper.selectJoinList(ProductDTO.class, new MPJLambdaWrapper<Product>()
                .selectAll(Product.class)
                .select(SellerProfiles::getBrand)
                .innerJoin(SellerProfiles.class, SellerProfiles::getId, Product::getSellerProfileId)
                .eq(Objects.nonNull(productListPageDTO) && Objects.nonNull(productListPageDTO.getSellerProfileId()), Product::getSellerProfileId, productListPageDTO.getSellerProfileId())
                .eq(Objects.nonNull(productListPageDTO) && Objects.nonNull(productListPageDTO.getDataSource()), Product::getDataSource, productListPageDTO.getDataSource())
                .like(Objects.nonNull(productListPageDTO) && StringUtils.isNotBlank(productListPageDTO.getProductName()), Product::getProductName, productListPageDTO.getProductName())
                .like(Objects.nonNull(productListPageDTO) && StringUtils.isNotBlank(productListPageDTO.getBrand()), SellerProfiles::getBrand, productListPageDTO.getBrand())
                .orderByDesc(Product::getUpdateTime)
        );
    }


    /**
     * Returns the id that MyBatis-Plus writes back into product when save succeeds, or -1 when
     * save reports false.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long insertProduct(Product product) {
        return save(product) ? product.getId() : -1L;
    }

    /**
     * Shared by edit only. The SKU rule compares list size with the count of distinct first
     * values: firsts A, A, B give 2 distinct against size 3, which is rejected. The name rule runs
     * only for a non-empty name and counts other products (id not equal to this one) of the same
     * seller profile with that name.
     */
    private void preVerify(ProductListUpdateRO productListUpdateRO) {
        // 1. SKU校验
        Check.of("当前商品存在重复的SKU", (productListUpdateRO.getSkuList().size() != productListUpdateRO.getSkuList().stream().map(SkuV2DTO.SkuNode::getFirst).distinct().count()));

        // 2. 商品名称重复
        Check.of("商品名称不能重复", com.ixnomex.common.utils.StringUtils.isNotEmpty(productListUpdateRO.getProductName()) && count(Wrappers.lambdaQuery(Product.class)
                .ne(Product::getId, productListUpdateRO.getId())
                .eq(Product::getSellerProfileId, productListUpdateRO.getSellerProfileId())
                .eq(Product::getProductName, productListUpdateRO.getProductName())) > 0);

        // 3. 商品来源校验
        List<ProductSourceInfoRO> productSourceInfoROS = productListUpdateRO.getProductSourceInfoList();
        // The source rules are skipped entirely for a null or empty source list.
        if (CollectionUtils.isNotEmpty(productSourceInfoROS)) {
            // Every entry must share the first entry's source. The link rule then rejects repeated
            // links within the list, or any link whose repeat count from the mapper for this
            // seller is above 1.
            Check.of("产品来源-不相同", !productSourceInfoROS.stream().allMatch(data -> data.getProductSource().equals(productSourceInfoROS.get(0).getProductSource())));
            // 3.1. 产品链接不能重复
            Check.of("产品链接-不能重复",
                    productSourceInfoROS.stream().map(ProductSourceInfoRO::getProductLink).collect(Collectors.toSet()).size() != productSourceInfoROS.size() ||
                            productSourceInfoROS.stream().anyMatch(data -> baseMapper.checkProductRepeatInfo(productListUpdateRO.getSellerProfileId(), data.getProductLink(), null) > 1)
            );

            // 3.2. TikTok商品ID不能重复,校验当前品牌是否已存在该商品
            Check.of("TikTok商品ID-不能重复",
                    Objects.equals(productSourceInfoROS.get(0).getProductSource(), 1) &&
                            productSourceInfoROS.stream().map(ProductSourceInfoRO::getSourceProductId).collect(Collectors.toSet()).size() != productSourceInfoROS.size() ||
                                    productSourceInfoROS.stream().filter(data -> {
                                        // Only non-blank source IDs reach the database lookup.
                                        // Because && binds tighter than ||, this lookup runs
                                        // whatever the source is, while the in-list ID uniqueness
                                        // applies only when the first source is 1.
                                        return StringUtils.isNotBlank(data.getSourceProductId());
                                    }).anyMatch(data -> baseMapper.checkProductRepeatInfo(productListUpdateRO.getSellerProfileId(), null, data.getSourceProductId()) > 1)
            );
        }
    }

    /**
     * All validation happens before any write, and any exception rolls back every delete and
     * insert below.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean edit(ProductListUpdateRO productListUpdateRO) {
        // 1. 入参校验
        preVerify(productListUpdateRO);
        // sku入库
        List<Skus> skusList = SkusConvertor.skuNodeToSkusV2(productListUpdateRO.getSkuList(), productListUpdateRO.getId());
        // Keys are first + "_" + second, so Red and L give Red_L; a SKU whose key is in the use
        // set gets status 1.
        List<Skus> useSkusList = SkusConvertor.skuNodeToSkusV2(productListUpdateRO.getUseSkuList(), productListUpdateRO.getId());
        Set<String> useSet = useSkusList.stream().map(useSku -> useSku.getFirst() + "_" + useSku.getSecond()).collect(Collectors.toSet());
        skusList.stream().filter(sku ->
                useSet.contains(sku.getFirst() + "_" + sku.getSecond())
        ).forEach(sku -> sku.setStatus(1));
        // Delete then insert replaces the whole SKU set, so the request must carry every SKU, not
        // just the changes.
        skuService.remove(Wrappers.lambdaQuery(Skus.class).eq(Skus::getProductId, productListUpdateRO.getId()));
        skuService.saveBatch(skusList);

        // 产品来源信息入库
        productSourceInfoService.remove(Wrappers.lambdaQuery(ProductSourceInfo.class).eq(ProductSourceInfo::getProductId, productListUpdateRO.getId()));
        // Sources are replaced the same way; their product id comes only from the copied request
        // fields.
        List<ProductSourceInfo> productSourceInfos = BeanCopyUtil.copyListPorperties(productListUpdateRO.getProductSourceInfoList(), ProductSourceInfo.class);
        productSourceInfoService.saveBatch(productSourceInfos);

        // 商品入库
        return saveOrUpdate(BeanCopyUtil.copyProperties(productListUpdateRO, Product.class));
    }

    /**
     * Loads only the id and name columns. A blank vagueStr leaves the query unfiltered, and
     * current and pageSize go straight into the Page.
     */
    @Override
    public R<Page<Product>> pageProduct(Integer current, Integer pageSize, String vagueStr) {
        LambdaQueryWrapper<Product> selectWrapper = Wrappers.lambdaQuery(Product.class).select(Product::getId, Product::getProductName);
        if (StringUtils.isNotBlank(vagueStr)) {
            selectWrapper.like(Product::getProductName, vagueStr);
        }
        return R.ok(productMapper.selectPage(new Page<>(current, pageSize), selectWrapper));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean add(ProductListAddRO productListAddRO) {
        // Unlike edit, add runs no duplicate-SKU check.
        List<SkuV2DTO.SkuNode> skuNodes = productListAddRO.getSkuList();
        List<SkuV2DTO.SkuNode> useSkuNodes = productListAddRO.getUseSkuList();
        // 1 校验商品名称是否已存在
        Check.of("商品名称不能重复", count(Wrappers.lambdaQuery(Product.class)
                .eq(Product::getSellerProfileId, productListAddRO.getSellerProfileId())
                .eq(Product::getProductName, productListAddRO.getProductName())) > 0);

        // 2 校验产品来源
        List<ProductSourceInfo> productSourceInfos = BeanCopyUtil.copyListPorperties(productListAddRO.getProductSourceInfoList(), ProductSourceInfo.class);
        // The name check above has no id to exclude, since the product does not exist yet.
        if (CollectionUtils.isNotEmpty(productSourceInfos)) {
            Check.of("产品来源-不相同", !productSourceInfos.stream().allMatch(data -> data.getProductSource().equals(productSourceInfos.get(0).getProductSource())));

            // Links are checked only within the request here; edit also asks the database.
            Check.of("产品链接-不能重复", productSourceInfos.stream().map(ProductSourceInfo::getProductLink).collect(Collectors.toSet()).size() != productSourceInfos.size());

            // Here the condition is a plain A && B, so duplicate source IDs are rejected only when
            // the first source is 1.
            Check.of("TikTok商品ID-不能重复",
                    Objects.equals(productSourceInfos.get(0).getProductSource(), 1) && productSourceInfos.stream().map(ProductSourceInfo::getSourceProductId).collect(Collectors.toSet()).size() != productSourceInfos.size());
        }

        // 2 入库商品信息
        Product product = BeanCopyUtil.copyProperties(productListAddRO, Product.class);
        // 设置产品来源
        product.setDataSource(1);
        // The generated id is then put on every SKU and source row so they point at the new
        // product.
        Long productId = insertProduct(product);
        // sku入库
        List<Skus> skusList = SkusConvertor.skuNodeToSkusV2(skuNodes, productId);
        List<Skus> useSkusList = SkusConvertor.skuNodeToSkusV2(useSkuNodes, productId);

        // This is a List, not a Set, so each contains call scans it; keys follow the same
        // first_second form as in edit.
        List<String> useList = useSkusList.stream().map(useSku -> useSku.getFirst() + "_" + useSku.getSecond()).collect(Collectors.toList());

        for (Skus sku : skusList) {
            if (useList.contains(sku.getFirst() + "_" + sku.getSecond())) {
                sku.setStatus(1);
            }
        }

        // 3 入库产品的来源详情
        productSourceInfos.forEach(item -> {
            // product.getId() is the same id insertProduct returned when the save succeeded.
            item.setProductId(product.getId());
        });

        // Evaluation stops at the first false, so sources are saved only when the SKU batch
        // returns true. A false result returns without rollback, because rollback is triggered
        // only by exceptions.
        return productId != 0L && skuService.saveBatch(skusList) && productSourceInfoService.saveBatch(productSourceInfos);
    }

    @Override
    public ProductVO getInfo(Long id) {
        // Everything below runs only when the copied view is non-null.
        ProductVO productVO = BeanCopyUtil.copyProperties(getById(id), ProductVO.class);
        if (Objects.nonNull(productVO)) {
            // 1 查店铺信息
            SellerProfilesVO sellerProfilesVO = BeanCopyUtil.copyProperties(sellerProfilesService.getById(productVO.getSellerProfileId()), SellerProfilesVO.class);
            productVO.setSellerProfilesVO(sellerProfilesVO);
            // 2 查sku列表
            List<Skus> skulist = skuService.list(Wrappers.lambdaQuery(Skus.class).eq(Skus::getProductId, productVO.getId()));
            // A product with no SKU rows leaves both SKU lists unset by this method.
            if (CollectionUtils.isNotEmpty(skulist)) {
                productVO.setSkuList(SkusConvertor.skusToSkuNodeV2(skulist));
                // 可用SKU列表
                List<Skus> useSkus = skulist.stream().filter(sku -> sku.getStatus() == 1).collect(Collectors.toList());
                // Only status-1 rows, as marked by add or edit, form the use list.
                productVO.setUseSkuList(SkusConvertor.skusToSkuNodeV2(useSkus));
            }
            // 3 查信息来源列表
            List<ProductSourceInfo> productSourceInfos = productSourceInfoService.list(Wrappers.lambdaQuery(ProductSourceInfo.class).eq(ProductSourceInfo::getProductId, id));
            // The source list is queried by the id argument and is copied into views only when the
            // query result is non-null.
            Optional.ofNullable(productSourceInfos).map(list -> BeanCopyUtil.copyListPorperties(list, ProductSourceInfoVO.class)).ifPresent(productVO::setProductSourceInfoList);
        }

        return productVO;
    }
}
