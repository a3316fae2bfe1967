/*
 * Declares no members of its own; it carries only what BaseResponseEntity declares.
 */
package cn.com.selledex.shoufubao.activity.newversion.entity;

public class QueryBankEntity extends BaseResponseEntity {
}
