/*
 * Decides whether an item stack counts as food for a given purpose, and with what nutrition. A
 * configured custom nutrition wins outright. Otherwise registered rules are asked in descending
 * priority, ties broken by id text, until one returns something other than PASS. If none decides,
 * the stack's own food component supplies the nutrition.
 */
package cn.dalsatia.ordertocook.api;

import cn.dalsatia.ordertocook.OrderToCookMod;
import cn.dalsatia.ordertocook.config.ConfigManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

/**
 * Prioritized food resolver used by menu building, order generation and completion rewards.
 */
public final class MenuFoodCompatApi {
    public enum Decision { PASS, ALLOW, DENY }
    public enum Purpose { MENU, ORDER_GENERATION, REWARD }

    public record Context(Purpose purpose) { public Context { Objects.requireNonNull(purpose, "purpose"); } }
    public record Result(Decision decision, int nutrition, class_2960 handlerId) {
        /**
         * Negative nutrition is clamped to 0, and allowed() needs both ALLOW and a positive value,
         * so ALLOW with 0 still counts as not allowed.
         */
        public Result { Objects.requireNonNull(decision, "decision"); nutrition = Math.max(0, nutrition); }
        public boolean allowed() { return decision == Decision.ALLOW && nutrition > 0; }
        public static Result pass() { return new Result(Decision.PASS, 0, null); }
        public static Result allow(int nutrition) { return new Result(Decision.ALLOW, nutrition, null); }
        public static Result deny() { return new Result(Decision.DENY, 0, null); }
    }

    @FunctionalInterface
    public interface Rule { Result evaluate(class_1799 stack, Context context); }
    private record Entry(class_2960 id, int priority, Rule rule) {}
    private static final List<Entry> RULES = new ArrayList<>();

    public static synchronized void register(class_2960 id, int priority, Rule rule) {
        Objects.requireNonNull(id, "id"); Objects.requireNonNull(rule, "rule");
        if (RULES.stream().anyMatch(entry -> entry.id().equals(id))) throw new IllegalArgumentException("Duplicate menu compatibility rule: " + id);
        RULES.add(new Entry(id, priority, rule));
        RULES.sort(Comparator.comparingInt(Entry::priority).reversed().thenComparing(e -> e.id().toString()));
    }

    public static Result resolve(class_1799 stack, Purpose purpose) {
        // Null or empty stacks are denied before any configuration or rule is consulted.
        if (stack == null || stack.method_7960()) return Result.deny();
        int configured = ConfigManager.getCustomMenuNutrition(stack);
        if (configured > 0) return new Result(Decision.ALLOW, configured, class_2960.method_60655("ordertocook", "custom_menu_config"));
        for (Entry entry : snapshot()) {
            try {
                Result result = entry.rule().evaluate(stack, new Context(purpose));
                // A null result is treated like PASS. A decision is returned with the deciding
                // rule's id stamped on it, replacing any id the rule set. A rule that throws is
                // logged, and the next rule is tried.
                if (result != null && result.decision() != Decision.PASS) return new Result(result.decision(), result.nutrition(), entry.id());
            } catch (Throwable error) { OrderToCookMod.LOGGER.error("Menu compatibility rule {} failed", entry.id(), error); }
        }
        class_4174 food = stack.method_57824(class_9334.field_50075);
        int nutrition = food == null ? 0 : food.comp_2491();
        // When no rule decides, a stack without the food component or with zero nutrition is
        // denied.
        return nutrition > 0 ? Result.allow(nutrition) : Result.deny();
    }

    private static synchronized List<Entry> snapshot() { return List.copyOf(RULES); }
    private MenuFoodCompatApi() {}
}
