/*
 * Player renderer for FakePlayer instances. It defers the name-tag decision to the owning
 * AutoGunOperatorRenderer, evaluated against the linked operator rather than the fake player
 * itself.
 */
package mod.cdv.tnpc.client.render;

import mod.cdv.tnpc.client.FakePlayer;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

public class FakeInternalPlayerRenderer extends PlayerRenderer {
    final AutoGunOperatorRenderer link;

    public FakeInternalPlayerRenderer(EntityRendererProvider.Context context, boolean slim, AutoGunOperatorRenderer link) {
        super(context, slim);
        this.link = link;
    }

    protected boolean shouldShowName(AbstractClientPlayer player) {
        // Any player that is not a FakePlayer never shows a name here.
        if (player instanceof FakePlayer plr) return link.m_6512_(plr.link);
        return false;
    }

    @Override
    protected boolean m_6512_(AbstractClientPlayer entity) {
        return shouldShowName(entity);
    }
}
