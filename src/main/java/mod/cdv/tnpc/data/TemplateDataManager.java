/*
 * Builds the server's NPC templates and faction membership from two JSON files under the server's
 * config folder, writing built-in defaults into either file when it is missing or empty. init
 * clears the shared static maps, registers the built-in template, then fills TEMPLATES from
 * loadTemplates and FACTIONS from loadFactions, so both maps are only complete after init has run
 * against a live server. Each template's equipment slot string goes through getItemEntry, whose
 * first character selects a gun, loot table, item tag or plain item. Malformed entries stop the
 * whole load with an exception rather than being skipped.
 */
package mod.cdv.tnpc.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Either;
import com.tacz.guns.api.item.builder.GunItemBuilder;
import com.tacz.guns.api.item.gun.FireMode;

import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;

public final class TemplateDataManager {
    /**
     * Shared parser for both config files.
     */
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Template name to template; shared static state that only init fills and resets.
     */
    public static final HashMap<String, NPCTemplate> TEMPLATES = new HashMap<>();
    /**
     * Faction name to the set of entity types belonging to it; template "aligned" and "opposed"
     * strings hold names like these.
     */
    public static final HashMap<String, Set<EntityType<?>>> FACTIONS = new HashMap<>();

    /**
     * Written to npc_factions.json when that file is missing or empty; each key is a faction name
     * and each array holds entity type ids that loadFactions resolves.
     */
    public static final String DEFAULT_FACTIONS = """
            {
                "players": ["minecraft:player"],
                "villagers": ["minecraft:villager", "minecraft:wandering_trader", "minecraft:iron_golem"],
                "illagers": ["minecraft:pillager", "minecraft:evoker", "minecraft:vindicator", "minecraft:illusioner", "minecraft:ravager", "minecraft:vex"]
            }
            """;

    /**
     * Written to npc_loadouts.json when that file is missing or empty; the leading "%" on primary
     * makes getItemEntry build a gun from the id "tacz:glock_17".
     */
    public static final String DEFAULT_LOADOUTS = """
            {
              "default": {
                "primary": "%tacz:glock_17",
                "texture": "tacznpcs:entity/default.png",
                "opposed": [
                  "monster",
                  "illagers"
                ],
                "names": [
                  "Billy Billson",
                  "Dr. Inconsiderate",
                  "Billy Bobson",
                  "John Steven",
                  "Arthur Vance",
                  "Silas Finch",
                  "Gideon Croft",
                  "Jasper Thorne",
                  "Alvar Stone",
                  "Tobias Flint",
                  "Cedric Cross",
                  "Magnus Reed",
                  "Bram Miller",
                  "Orion Clay",
                  "Derrick Fletcher",
                  "Harlan Ward",
                  "Benedict Cole",
                  "Luther Mason",
                  "Garrick Holt",
                  "Simeon Pike",
                  "Winston Gable",
                  "Theron Vance",
                  "Aldous Dale",
                  "Caspar Briggs",
                  "Julius Brooks",
                  "Leopold Moss",
                  "Quentin Hayes",
                  "Villager #4",
                  "Villager #14",
                  "Villager #40",
                  "Villager #182",
                  "Jason Egg",
                  "Dan Egg",
                  "Hero Brian"
                ]
              }
            }
            """;

    /**
     * Immutable shared defaults, so every template that omits a key points at the same empty
     * value.
     */
    public static final Set<String> EMPTY = Set.of();
    public static final ItemStack[] EMPTY_ITEM = new ItemStack[0];
    public static final Set<EntityType<?>> EMPTY_ENTITY = Set.of();

    //reset this and create the config files if needed, then load templates and factions from them
    public static void init(MinecraftServer server) {
        // Clearing first keeps a second init from carrying over templates or factions removed from
        // the files.
        TEMPLATES.clear();
        FACTIONS.clear();
        // Both files sit in a config folder resolved against the path the server returns; the
        // folder must already exist, since only the files themselves are created.
        var loadoutPath = server.m_6237_()
                .toPath()
                .resolve("config")
                .resolve("npc_loadouts.json");
        var factionsPath = server.m_6237_()
                .toPath()
                .resolve("config")
                .resolve("npc_factions.json");

        //register the default template
        TEMPLATES.put("default", NPCTemplate.DEFAULT);

        try {
            //init files if needed
            if (Files.notExists(loadoutPath)) {
                //create the file and copy over the default to show how to use it
                Files.createFile(loadoutPath);
                // A new file gets the defaults so it loads successfully and shows the expected
                // format.
                Files.writeString(loadoutPath, DEFAULT_LOADOUTS);
            } else if (Files.readString(loadoutPath).isEmpty()) {
                // An existing but empty file is refilled; whitespace-only content is not empty and
                // goes on to the parser instead.
                Files.writeString(loadoutPath, DEFAULT_LOADOUTS);
            }

            //create and init factions.json
            if (Files.notExists(factionsPath)) {
                //create the file and copy over the default to show how to use it
                Files.createFile(factionsPath);
                Files.writeString(factionsPath, DEFAULT_FACTIONS);
            } else if (Files.readString(factionsPath).isEmpty()) {
                Files.writeString(factionsPath, DEFAULT_FACTIONS);
            }

            //add custom templates
            TEMPLATES.putAll(loadTemplates(server, loadoutPath));
            FACTIONS.putAll(loadFactions(factionsPath));
        } catch (IOException e) {
            // IO failures become unchecked; TemplateException from the loaders already propagates
            // unchanged.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the whole file as one object whose keys are faction names; duplicate ids within one
     * array collapse in the resulting set.
     */
    public static HashMap<String, Set<EntityType<?>>> loadFactions(Path pathToDef) throws IOException {
        JsonObject root;
        try (FileReader reader = new FileReader(pathToDef.toFile())) {
            root = GSON.fromJson(reader, JsonObject.class);
        }
        // Gson yields null for input that holds no JSON value.
        if (root == null) {
            throw new TemplateException("no JsonObject present in npc_factions.json!");
        }

        HashMap<String, Set<EntityType<?>>> factions = new HashMap<>();
        // Every entry must be an array of resolvable entity ids; a single bad id or non-array
        // aborts the whole load, so no partial map is returned.
        root.asMap().forEach((String faction, JsonElement element)-> {
            if (element instanceof JsonArray arr){
                factions.put(faction, arr.asList().stream()
                        .map((JsonElement id) -> EntityType.m_20632_(id.getAsString())
                                .orElseThrow(() -> new TemplateException("Invalid EntityType in faction %s! id: %s".formatted(faction, id))))
                        .collect(Collectors.toSet()));
            }else {
                throw new TemplateException("non-JsonArray found in factions config!");
            }
        });

        return factions;
    }

    /**
     * Reads one template per top-level key; every optional field falls back to a default, so an
     * empty object {} gives a template with no equipment, no alignments, the default skin and slim
     * false.
     */
    public static HashMap<String, NPCTemplate> loadTemplates(MinecraftServer server, Path pathToDef) throws IOException {
        JsonObject root;
        try (FileReader reader = new FileReader(pathToDef.toFile())) {
            root = GSON.fromJson(reader, JsonObject.class);
        }
        if (root == null) {
            throw new TemplateException("no JsonObject present in npc_loadouts.json!");
        }
        HashMap<String, NPCTemplate> templates = new HashMap<>();

        //each entry is expected to be a JsonObject describing one template
        root.asMap().forEach((String key, JsonElement element) -> {
            if (element instanceof JsonObject obj) {
                // Alignment and opposition lists become sets, so repeated names count once; a
                // present key that is not an array makes getAsJsonArray throw.
                Set<String> aligned = obj.has("aligned") ? obj.getAsJsonArray("aligned").asList().stream().map(JsonElement::getAsString).collect(Collectors.toSet()) : EMPTY;
                Set<String> opposed = obj.has("opposed") ? obj.getAsJsonArray("opposed").asList().stream().map(JsonElement::getAsString).collect(Collectors.toSet()) : EMPTY;

                // The fallback is a one-element list holding an empty string, so the names list is
                // never empty.
                List<String> names = obj.has("names") ? obj.getAsJsonArray("names").asList().stream().map(JsonElement::getAsString).toList() : List.of("");

                // Each slot is parsed eagerly through getItemEntry; a missing slot is an empty
                // item array rather than a loot table.
                Either<LootTable, ItemStack[]> helmet = obj.has("helmet") ? getItemEntry(server, obj.get("helmet").getAsString()) : Either.right(EMPTY_ITEM);
                Either<LootTable, ItemStack[]> chestplate = obj.has("chestplate") ? getItemEntry(server, obj.get("chestplate").getAsString()) : Either.right(EMPTY_ITEM);
                Either<LootTable, ItemStack[]> leggings = obj.has("leggings") ? getItemEntry(server, obj.get("leggings").getAsString()) : Either.right(EMPTY_ITEM);
                Either<LootTable, ItemStack[]> boots = obj.has("boots") ? getItemEntry(server, obj.get("boots").getAsString()) : Either.right(EMPTY_ITEM);

                Either<LootTable, ItemStack[]> primary = obj.has("primary") ? getItemEntry(server, obj.get("primary").getAsString()) : Either.right(EMPTY_ITEM);
                Either<LootTable, ItemStack[]> secondary = obj.has("secondary") ? getItemEntry(server, obj.get("secondary").getAsString()) : Either.right(EMPTY_ITEM);

                // Only the string is stored here; it is not checked against existing resources.
                String texture = obj.has("texture") ? obj.get("texture").getAsString() : NPCTemplate.DEFAULT_SKIN;

                // True only when the key exists and holds true; a missing key short-circuits
                // before get is called.
                boolean slim = obj.has("slim") && obj.get("slim").getAsBoolean();

                // Argument order must match the NPCTemplate constructor: alignment, names, four
                // armour slots, two weapons, then skin settings.
                templates.put(key, new NPCTemplate(aligned, opposed, names, helmet, chestplate, leggings, boots, primary, secondary, texture, slim));
            } else {
                throw new TemplateException("non-JsonObject found in loadout config!");
            }
        });
        return templates;
    }

    //if loot table, will be left. else ItemStack[] will be right
    public static Either<LootTable, ItemStack[]> getItemEntry(MinecraftServer server, String entry) {
        // The first character selects the source and is stripped before parsing; for example
        // "%tacz:glock_17" becomes a single semi-auto gun stack with id tacz:glock_17, while
        // "$x:y" becomes a loot table and "#x:y" an item tag.
        if (entry.startsWith("%")) {//gun indicator
            //parse gun
            entry = entry.substring(1);
            return Either.right(new ItemStack[]{
                    GunItemBuilder.create().setFireMode(FireMode.SEMI).setId(new ResourceLocation(entry)).build()
            });
        } else if (entry.startsWith("$")) { //lootTable indicator
            //parse loot table
            entry = entry.substring(1);
            // Loot tables are returned unrolled as Left, so the caller picks items from them later
            // rather than here.
            var tableKey = new ResourceLocation(entry);
            //NOT CLIENT SAFE!
            return Either.left(server.m_278653_().m_278676_(tableKey));
        } else if (entry.startsWith("#")) {//tag indicator
            //parse tag
            entry = entry.substring(1);
            var tagLocation = new ResourceLocation(entry);
            // The tag is looked up in the item registry, so "#minecraft:logs" means an item tag,
            // not a block tag.
            TagKey<Item> myItemTagKey = TagKey.m_203882_(Registries.f_256913_, tagLocation);

            HolderLookup.RegistryLookup<Item> itemLookup = server.m_206579_().m_255025_(Registries.f_256913_);
            Optional<HolderSet.Named<Item>> optionalTag = itemLookup.m_254901_(myItemTagKey);
            ArrayList<ItemStack> items = new ArrayList<>();
            // An unknown tag is not an error; it yields an empty array, as if the slot were left
            // out.
            if (optionalTag.isPresent()) {
                for (Holder<Item> itemHolder : optionalTag.get()) {
                    items.add(itemHolder.m_203334_().m_7968_());
                }
            }
            // Tag members come out in the order the tag set iterates them.
            return Either.right(items.toArray(ItemStack[]::new));
        }
        //parse item
        Registry<Item> ireg = server.m_206579_().m_6632_(Registries.f_256913_).get();
        return Either.right(new ItemStack[]{
                ireg.m_7745_(new ResourceLocation(entry)).m_7968_()
        });
    }
}
