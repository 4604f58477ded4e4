/*
 * Renders each AutoGunOperator through a FakePlayer kept for it in a static map. Every frame
 * copies the NPC's position, previous position, rotations, pose and equipment onto that player,
 * then hands it to one of two FakeInternalPlayerRenderer instances, picked by the NPC's synched
 * slim flag. Both inner renderers are given this renderer, so they can reach its methods.
 */
package mod.cdv.tnpc.client.render;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import mod.cdv.tnpc.client.FakePlayer;
import mod.cdv.tnpc.entity.AutoGunOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Draws an AutoGunOperator as its cached FakePlayer, with the wide or slim model.
 */
public class AutoGunOperatorRenderer extends EntityRenderer<AutoGunOperator> {
    /**
     * Filled on an NPC's first render and never emptied in this class; tests read it to find an
     * NPC's player.
     */
    public static final Map<AutoGunOperator, FakePlayer> fakePlayerCache = new HashMap<>();
    private final FakeInternalPlayerRenderer wide;
    private final FakeInternalPlayerRenderer slim;

    public AutoGunOperatorRenderer(EntityRendererProvider.Context context) {
        super(context);
        wide = new FakeInternalPlayerRenderer(context, false, this);
        slim = new FakeInternalPlayerRenderer(context, true, this);
    }

    @Override
    public void m_7392_(AutoGunOperator npc, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // The UUID and name are read once, on creation, so a later rename does not reach the
        // cached profile.
        FakePlayer plr = fakePlayerCache.computeIfAbsent(npc, op -> new FakePlayer(Minecraft.m_91087_().f_91073_,
                new GameProfile(op.m_20148_(), op.m_7755_().getString()), op));
        plr.m_6034_(npc.m_20185_(), npc.m_20186_(), npc.m_20189_());
        // The old coordinates are copied too, so the player renderer interpolates between the same
        // two positions as the NPC.
        plr.f_19854_ = npc.f_19854_;
        plr.f_19855_ = npc.f_19855_;
        plr.f_19856_ = npc.f_19856_;
        plr.m_146922_(npc.m_146908_());
        plr.m_146926_(npc.m_146909_());
        plr.f_20883_ = npc.f_20883_;
        plr.f_20885_ = npc.f_20885_;
        plr.m_20124_(npc.m_20089_());
        // Every slot is copied, hands included, so emptying an NPC slot also empties the player's.
        for (EquipmentSlot slot : EquipmentSlot.values()) plr.m_8061_(slot, npc.m_6844_(slot));
        (npc.isSlim() ? slim : wide).m_7392_(plr, yaw, partialTicks, poseStack, buffer, light);
    }

    @Override
    public ResourceLocation m_5478_(AutoGunOperator npc) {
        return npc.getPlayerSkin();
    }

    // Declared here for FakeInternalPlayerRenderer.
    @Override
    protected boolean m_6512_(AutoGunOperator npc) {
        return super.m_6512_(npc);
    }
}
