package net.miberen.catrepair;

import com.fenvivel.patchtinker.tinker.TinkerApplication;

/**
 * 热修复入口 Application（与 PatchApplication 同一种）：实际的应用逻辑由
 * getApplicationLikeClassName() 指名的 ApplicationLike 代理
 */
public abstract class LikeApplication extends TinkerApplication {
}
