// Minecraft stand-in: goals start by priority unless a running goal holds one of their flags.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final TreeMap<Integer, List<Goal>> goals = new TreeMap<>();
    private final Set<Goal> running = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.computeIfAbsent(priority, p -> new ArrayList<>()).add(goal); }

    public void m_25373_() {
        running.removeIf(goal -> !goal.m_8045_() && stop(goal));
        goals.values().forEach(list -> list.forEach(goal -> {
            // Any running goal with a shared flag blocks here, whereas Minecraft lets a
            // higher-priority goal replace interruptable ones.
            if (!running.contains(goal) && running.stream().allMatch(other -> Collections.disjoint(other.m_7684_(), goal.m_7684_())) && goal.m_8036_()) {
                goal.m_8056_();
                running.add(goal);
            }
        }));
        running.forEach(Goal::m_8037_);
    }

    private static boolean stop(Goal goal) { goal.m_8041_(); return true; }
}
