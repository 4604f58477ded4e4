// The start, doing Forge's and Minecraft's part: loads the mod, starts a server in a folder with a
// client on it, and takes the commands "summon <id> <x> <y> <z>" and "tick <n>".
package launcher;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class Launcher {
    public final MinecraftServer server;
    public final ServerLevel level;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Launcher game = new Launcher(Path.of(args.length > 0 ? args[0] : "run"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = (in.nextLine().trim() + " 0 0 0 0").split("\\s+");
            try {
                if (words[0].equals("summon")) game.summon(words[1], Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                else if (words[0].equals("tick")) game.tick(Integer.parseInt(words[1]));
            } catch (RuntimeException e) {
                System.out.println("command failed: " + e);
            }
        }
    }

    // Makes config/ in the folder, as Forge does.
    public Launcher(Path folder) throws Exception {
        if (EntityRenderersEvent.PROVIDERS.isEmpty()) load();
        Path config = Files.createDirectories(folder.resolve("config"));
        for (String file : List.of("npc_loadouts.json", "npc_factions.json")) {
            System.out.println("config/" + file + (config.resolve(file).toFile().length() > 0 ? " found" : " missing, so written with the defaults"));
        }
        server = new MinecraftServer(folder.toFile());
        level = server.m_129783_();
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        // The client level is built straight from the server level, whereas Minecraft fills the
        // client world over the network.
        Minecraft.m_91087_().f_91073_ = new ClientLevel(level);
        EntityRenderersEvent.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.m_174009_(new EntityRendererProvider.Context())));
    }

    // As Forge: constructs the @Mod classes beside META-INF/mods.toml, registers client subscribers.
    private static void load() throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModList.get().mods().addAll(List.of("minecraft", "forge", "tacz", "playeranimator"));
        Path root = Path.of(Launcher.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, Launcher.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null) {
                    ModList.get().mods().add(mod.value());
                    type.getConstructor().newInstance();
                    System.out.println("loaded mod " + mod.value());
                }
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    // As /summon does; then the client draws it.
    public Entity summon(String id, double x, double y, double z) {
        Entity entity = EntityType.m_20632_(id).map(type -> type.m_20615_(level)).orElseThrow(() -> new IllegalArgumentException("can't summon " + id));
        entity.m_6034_(x, y, z);
        if (entity instanceof Mob mob) mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.COMMAND, null, null);
        level.m_7967_(entity);
        frame();
        return entity;
    }

    // Each server tick is followed by a client tick and a frame.
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            level.m_8793_(() -> true);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            frame();
        }
        level.entities().forEach(entity -> System.out.println(describe(entity)));
    }

    public void frame() {
        for (Entity entity : level.entities()) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.m_6095_());
            // Drawn with partial tick 1 and a null buffer source, and without Minecraft's frustum
            // culling.
            if (renderer != null) renderer.m_7392_(entity, entity.m_146908_(), 1, new PoseStack(), null, 0xF000F0);
        }
    }

    private static String describe(Entity entity) {
        String text = EntityType.m_20613_(entity.m_6095_()) + " #" + entity.m_19879_() + " '" + entity.m_7755_().getString() + "'";
        if (entity instanceof LivingEntity living) text += String.format(" health %.1f, holding %s", living.m_21223_(), living.m_21205_());
        return entity instanceof Mob mob && mob.m_5448_() != null ? text + ", target #" + mob.m_5448_().m_19879_() : text;
    }
}
