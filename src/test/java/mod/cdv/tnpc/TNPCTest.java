/*
 * JUnit tests that boot the Launcher in a temporary folder, summon an NPC at the origin, and drive
 * it with server ticks, client ticks and frames. They cover config loading and errors, loadout
 * entry prefixes, saving, faction targeting, shooting and reloading, melee, animations, the drawn
 * frame and cache cleanup. Several checks read what the code prints to System.out, which start
 * redirects into out.
 */
package mod.cdv.tnpc;

import static mod.cdv.tnpc.client.render.AutoGunOperatorRenderer.fakePlayerCache;
import static org.junit.jupiter.api.Assertions.*;

import com.tacz.guns.item.ModernKineticGunItem;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.BooleanSupplier;
import launcher.Launcher;
import mod.cdv.tnpc.data.*;
import mod.cdv.tnpc.entity.AutoGunOperator;
import mod.cdv.tnpc.network.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts a game on a new server folder.
class TNPCTest {
    @TempDir
    Path dir;
    /**
     * Collects output across every start in a test, so later asserts may match lines from an
     * earlier game.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Launcher game;
    AutoGunOperator npc;

    void start(String loadouts) throws Exception {
        System.setOut(new PrintStream(out, true));
        // With null, no loadouts file is written, so the defaults are written instead, which the
        // config test checks.
        if (loadouts != null) Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("npc_loadouts.json"), loadouts);
        game = new Launcher(dir);
        npc = summon("tacznpcs:npc", 0);
    }

    <T extends Entity> T summon(String id, double x) {
        // An unchecked cast, so a wrong target type fails with ClassCastException at the caller.
        return (T) game.summon(id, x, 0, 0);
    }

    boolean tickUntil(BooleanSupplier done) {
        // Runs at most 300 ticks, 15 seconds of game time, then makes a last check whose result is
        // returned.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) game.tick(1);
        return done.getAsBoolean();
    }

    static String animation(AutoGunOperator npc) {
        // Reads the fake player's animation layer, so the NPC must have been drawn; returns null
        // once nothing is playing.
        return PlayerAnimationAccess.getPlayerAnimLayer(fakePlayerCache.get(npc)).getAnimation();
    }

    @Test
    void load() throws Exception {
        start(null);
        assertTrue(fakePlayerCache.containsKey(npc) && npc.getTemplate() != null && npc.m_21133_(Attributes.f_22277_) == 64);
    }

    @Test
    void config() throws Exception {
        start(null);
        assertEquals(TemplateDataManager.DEFAULT_LOADOUTS, Files.readString(dir.resolve("config/npc_loadouts.json")));
        assertTrue(TemplateDataManager.FACTIONS.containsKey("illagers"));
        // Later starts reuse the same folder, so the factions file written on the first start
        // stays; an array where a template belongs must fail.
        start("{\"default\": {\"slim\": true}}");
        assertTrue(npc.isSlim());
        assertThrows(TemplateException.class, () -> start("{\"guard\": []}"));
        // A faction naming minecraft:nothing must make even an empty loadouts file fail.
        Files.writeString(dir.resolve("config/npc_factions.json"), "{\"x\": [\"minecraft:nothing\"]}");
        assertThrows(TemplateException.class, () -> start("{}"));
    }

    @Test
    void entries() throws Exception {
        start(null);
        game.server.m_206579_().items().register(new ResourceLocation("ns:helmet"), new ArmorItem("ns:helmet", EquipmentSlot.HEAD));
        game.server.m_206579_().items().tag(new ResourceLocation("ns:tag"), new Item("ns:boots"));
        game.server.m_278653_().tables().put(new ResourceLocation("ns:table"), new LootTable(List.of(new Item("ns:vest"))));
        Path file = Files.writeString(dir.resolve("t.json"), "{\"t\": {\"helmet\": \"ns:helmet\", \"chestplate\": \"$ns:table\", \"boots\": \"#ns:tag\", \"primary\": \"%tacz:glock_17\"}}");
        // Each prefix resolves differently: a plain id to its item, $ to the loot table's item, #
        // to the tag's item, and % to a built TaCZ gun in SEMI mode.
        assertEquals("[ns:helmet, ns:vest, ns:boots, tacz:modern_kinetic_gun{GunFireMode=SEMI, GunId=tacz:glock_17}]",
                TemplateDataManager.loadTemplates(game.server, file).get("t").randomEquip(game.level).toString());
    }

    @Test
    void spawn() throws Exception {
        start(null);
        assertTrue(TemplateDataManager.DEFAULT_LOADOUTS.contains('"' + npc.m_7755_().getString() + '"'));
        assertTrue(npc.m_21205_().toString().contains("GunId=tacz:glock_17"));
        AutoGunOperator loaded = AutoGunOperator.NPC_TYPE.m_20615_(game.level);
        loaded.m_20258_(npc.m_20240_(new CompoundTag()));
        // The same object, since both look up the same key in TEMPLATES.
        assertSame(npc.getTemplate(), loaded.getTemplate());
    }

    @Test
    void sides() throws Exception {
        // villagers is both aligned and opposed, so the villager counts as an ally.
        start("{\"default\": {\"aligned\": [\"villagers\"], \"opposed\": [\"monster\", \"illagers\", \"villagers\"]}}");
        Mob zombie = summon("minecraft:zombie", 8), pillager = summon("minecraft:pillager", -8), villager = summon("minecraft:villager", 3);
        Mob trader = summon("minecraft:wandering_trader", 4);
        assertTrue(npc.isOpposedTo(zombie) && npc.isOpposedTo(pillager) && !npc.isOpposedTo(villager) && !npc.isOpposedTo(trader));
        // Once the trader hurts the allied villager, a single tick must turn the NPC on the
        // trader, and the zombie and pillager on the NPC.
        trader.m_7327_(villager);
        game.tick(1);
        assertSame(trader, npc.m_5448_());
        assertTrue(zombie.m_5448_() == npc && pillager.m_5448_() == npc && villager.m_5448_() == null);
        // After the villager's last attacker and the NPC's target are cleared, a tick must leave
        // the trader unpicked.
        villager.m_6703_(null);
        npc.m_6710_(null);
        game.tick(1);
        assertNotSame(trader, npc.m_5448_());
    }

    @Test
    void gunfight() throws Exception {
        start(null);
        LivingEntity zombie = summon("minecraft:zombie", 10);
        ItemStack gun = npc.m_21205_();
        // The NPC must shoot the zombie 10 blocks off. Once emptied, it must start an empty reload
        // and refill to the 17 rounds TimelessAPI gives tacz:glock_17.
        assertTrue(tickUntil(() -> zombie.m_21223_() < 20));
        ((ModernKineticGunItem) gun.m_41720_()).setCurrentAmmoCount(gun, 0);
        assertTrue(tickUntil(() -> npc.tacz$data.reloadStateType.name().equals("EMPTY_RELOAD_FEEDING")));
        assertTrue(tickUntil(() -> gun.toString().contains("Count=17")));
    }

    @Test
    void melee() throws Exception {
        start(null);
        LivingEntity zombie = summon("minecraft:zombie", 1);
        assertTrue(tickUntil(() -> zombie.m_21223_() < 20));
        // Exactly 16: one strike of attack damage 4 from 20, with no shot landing first.
        assertEquals(16, zombie.m_21223_());
        assertTrue(out.toString().contains("AnimationPacket[animation=1"));
    }

    @Test
    void animations() throws Exception {
        start(null);
        AutoGunOperator lying = summon("tacznpcs:npc", 5);
        npc.reload();
        assertEquals("reload_upper", animation(npc));
        lying.crawl(true);
        game.frame();
        lying.reload();
        assertEquals("lie_reload", animation(lying));
        npc.melee();
        assertTrue(Set.of("melee_upper", "melee_2_upper", "melee_3_upper").contains(animation(npc)));
        // A packet for an entity id that doesn't exist must still print that it was handled.
        NetworkManager.CHANNEL.send(null, new AnimationPacket(AnimationPacket.MELEE, -1));
        assertTrue(out.toString().contains("id=-1] handled"));
    }

    @Test
    void view() throws Exception {
        start("{\"default\": {\"texture\": \"ns:skin.png\", \"slim\": true}}");
        String frame = "slim player, skin ns:skin.png, STANDING, holding minecraft:air, ";
        // The name tag is drawn only after the custom name is made visible and another frame runs.
        assertTrue(out.toString().contains(frame + "no name tag"));
        npc.m_20340_(true);
        game.frame();
        assertTrue(out.toString().contains(frame + "name tag"));
    }

    @Test
    void clientTick() throws Exception {
        start(null);
        LivingEntity plr = fakePlayerCache.get(npc);
        npc.reload();
        npc.m_6034_(0.25, 0, 0);
        for (int i = 0; i < 21; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // After 21 client ticks, the 20-tick reload animation has ended and the moved NPC's fake
        // player shows walking.
        assertTrue(plr.f_267362_.m_267731_() > 0.9F && animation(npc) == null);
        npc.m_146870_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // Discarding the NPC and running one client tick must drop its cache entry.
        assertFalse(fakePlayerCache.containsKey(npc));
    }
}
