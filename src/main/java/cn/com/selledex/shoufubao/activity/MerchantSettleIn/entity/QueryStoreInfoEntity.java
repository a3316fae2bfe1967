package cn.com.selledex.shoufubao.activity.MerchantSettleIn.entity;

/**
 * Reply of the store-info query that the add screen fills from: the same store payload as the
 * store detail reply.
 */
public class QueryStoreInfoEntity extends StoreInfoDetailEntity {
}
